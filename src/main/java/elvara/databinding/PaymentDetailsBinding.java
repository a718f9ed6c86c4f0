/*
 * Binds the payment_details layout by finding seven required children under a ConstraintLayout
 * root and storing them in final public fields. inflate produces the tree from the layout and
 * optionally adds it to a parent, then delegates to bind. bind resolves each id in sequence and
 * gives up at the first one it cannot find, throwing with that id's resource name. Callers
 * therefore get either a fully populated binding or an exception, never a partly filled one.
 */
package elvara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.alviro.creditcard.core.ui.widgets.ButtonSecondary;
import uk.co.alviro.creditcard.ui.widgets.buttons.ButtonPrimary;
import uk.co.alviro.feature_faster_payments.FasterPaymentIds;
import uk.co.alviro.feature_faster_payments.FeatureLayouts;

public final class PaymentDetailsBinding implements ViewBinding {
    /**
     * Typed as ConstraintLayout, matching the cast in bind; getRoot returns it unchanged.
     */
    private final ConstraintLayout rootView;
    public final TextView titleText;
    public final TextView subtitleText;
    public final AppCompatImageView iconImage;
    public final TextView valueText;
    public final ButtonSecondary secondaryButton;
    public final ButtonPrimary primaryButton;
    /**
     * A LinearLayout child; bind only requires that it exists, and nothing here adds or reads its
     * children.
     */
    public final LinearLayout contentLayout;

    /**
     * Three TextView parameters sit side by side (title, subtitle, value split by the icon), and
     * the compiler cannot catch a swap among them. The argument list in bind must keep this exact
     * order.
     */
    private PaymentDetailsBinding(ConstraintLayout rootView, TextView titleText, TextView subtitleText,
                                  AppCompatImageView iconImage, TextView valueText,
                                  ButtonSecondary secondaryButton, ButtonPrimary primaryButton,
                                  LinearLayout contentLayout) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.iconImage = iconImage;
        this.valueText = valueText;
        this.secondaryButton = secondaryButton;
        this.primaryButton = primaryButton;
        this.contentLayout = contentLayout;
    }

    /**
     * Satisfies ViewBinding with the concrete root type, so no cast is needed at call sites.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Returns the binding whether or not the view was attached; callers that pass false are
     * responsible for placing getRoot() themselves.
     */
    public static PaymentDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with false gives the root layout params derived from the parent
        // while leaving the attachment choice to the next step.
        View view = inflater.inflate(FeatureLayouts.payment_details, parent, false);
        // parent may be null only when this is false; otherwise addView is called on null.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * The tree may come from inflate or from any other source that uses these ids. Lookups start
     * from rootView, and the root must be a ConstraintLayout for the final cast to succeed.
     */
    public static PaymentDetailsBinding bind(View rootView) {
        // Updated before every lookup, so at the throw it names the first missing view rather than
        // the last one attempted.
        int id = FasterPaymentIds.payment_details_title;
        // ViewBindings.findChildViewById returns null when no view beneath rootView has this id,
        // which sends control to the throw.
        TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText != null) {
            id = FasterPaymentIds.payment_details_subtitle;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText != null) {
                id = FasterPaymentIds.payment_details_icon;
                AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
                if (iconImage != null) {
                    id = FasterPaymentIds.payment_details_value;
                    TextView valueText = ViewBindings.findChildViewById(rootView, id);
                    if (valueText != null) {
                        id = FasterPaymentIds.payment_details_secondary_button;
                        ButtonSecondary secondaryButton = ViewBindings.findChildViewById(rootView, id);
                        if (secondaryButton != null) {
                            id = FasterPaymentIds.payment_details_primary_button;
                            ButtonPrimary primaryButton = ViewBindings.findChildViewById(rootView, id);
                            if (primaryButton != null) {
                                id = FasterPaymentIds.payment_details_content;
                                LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
                                // The last required check; passing it means all seven children
                                // were found.
                                if (contentLayout != null) {
                                    return new PaymentDetailsBinding(
                                            (ConstraintLayout) rootView,
                                            titleText,
                                            subtitleText,
                                            iconImage,
                                            valueText,
                                            secondaryButton,
                                            primaryButton,
                                            contentLayout
                                    );
                                }
                            }
                        }
                    }
                }
            }
        }
        // Shared failure exit for all seven checks. For example, if the icon is missing, the title
        // and subtitle lookups have already succeeded, id equals payment_details_icon, and that
        // resource's name ends the message.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
