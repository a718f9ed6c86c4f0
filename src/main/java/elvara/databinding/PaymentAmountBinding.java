/*
 * Wraps one inflated payment_amount layout and keeps direct references to its ConstraintLayout
 * root and seven child views, so callers can reach them without repeated lookups. inflate builds
 * the view tree and passes it to bind. bind looks up each child in a fixed order and creates the
 * instance only after all seven are found. A missing child stops construction with an exception
 * naming that child's resource, so a returned instance never holds a null view field.
 */
package elvara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.alviro.creditcard.core.ui.widgets.ButtonSecondary;
import uk.co.alviro.creditcard.ui.widgets.buttons.ButtonPrimary;
import uk.co.alviro.feature_faster_payments.FasterPaymentIds;
import uk.co.alviro.feature_faster_payments.FeatureLayouts;

public final class PaymentAmountBinding implements ViewBinding {
    /**
     * Private and exposed through getRoot, so the root keeps the ConstraintLayout type that bind
     * casts it to.
     */
    private final ConstraintLayout rootView;
    public final ImageView iconView;
    public final ButtonPrimary continueButton;
    public final View divider;
    public final TextView titleText;
    public final TextView descriptionText;
    public final ButtonSecondary cancelButton;
    public final AppCompatImageView closeIcon;

    /**
     * Private, so every instance comes from bind after all lookups have succeeded. Arguments are
     * assigned by position: titleText and descriptionText share a type, so swapping them would
     * still compile but would bind the wrong views.
     */
    private PaymentAmountBinding(ConstraintLayout rootView, ImageView iconView, ButtonPrimary continueButton,
                                 View divider, TextView titleText, TextView descriptionText,
                                 ButtonSecondary cancelButton, AppCompatImageView closeIcon) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.continueButton = continueButton;
        this.divider = divider;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.cancelButton = cancelButton;
        this.closeIcon = closeIcon;
    }

    /**
     * Narrows the ViewBinding return type to ConstraintLayout, so callers get layout-specific
     * methods without casting.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static PaymentAmountBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater create layout params suited to the parent's
        // type without adding the view. Adding it is left to the next step, so bind runs on the
        // same tree whether or not it is attached.
        View view = inflater.inflate(FeatureLayouts.payment_amount, parent, false);
        // When this is true, parent must be non-null, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Also accepts a view tree inflated elsewhere. rootView must be a ConstraintLayout, or the
     * cast in the return throws ClassCastException after every lookup has already succeeded.
     */
    public static PaymentAmountBinding bind(View rootView) {
        // id is reassigned before each lookup, so when a lookup fails it still holds the id of the
        // first missing view for the error message.
        int id = FasterPaymentIds.payment_amount_icon;
        // ViewBindings.findChildViewById searches the views beneath rootView and returns null when
        // none has this id.
        ImageView iconView = ViewBindings.findChildViewById(rootView, id);
        if (iconView != null) {
            id = FasterPaymentIds.payment_amount_continue_button;
            ButtonPrimary continueButton = ViewBindings.findChildViewById(rootView, id);
            if (continueButton != null) {
                id = FasterPaymentIds.payment_amount_divider;
                View divider = ViewBindings.findChildViewById(rootView, id);
                if (divider != null) {
                    id = FasterPaymentIds.payment_amount_title;
                    TextView titleText = ViewBindings.findChildViewById(rootView, id);
                    if (titleText != null) {
                        id = FasterPaymentIds.payment_amount_description;
                        TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
                        if (descriptionText != null) {
                            id = FasterPaymentIds.payment_amount_cancel_button;
                            ButtonSecondary cancelButton = ViewBindings.findChildViewById(rootView, id);
                            if (cancelButton != null) {
                                id = FasterPaymentIds.payment_amount_close;
                                AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
                                if (closeIcon != null) {
                                    return new PaymentAmountBinding(
                                            (ConstraintLayout) rootView,
                                            iconView,
                                            continueButton,
                                            divider,
                                            titleText,
                                            descriptionText,
                                            cancelButton,
                                            closeIcon
                                    );
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if the divider is absent, id
        // still equals payment_amount_divider and the message ends with that resource's name; the
        // views found before it are discarded.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
