/*
 * Binds the payment_confirm layout: inflate creates the tree and bind resolves the root plus seven
 * required children into final public fields. The children include three button-type views: a
 * MaterialButton and the app's own primary and secondary buttons. bind checks each child for null
 * before moving to the next one. The first absent child ends the process with an exception that
 * names its resource, so construction happens only when the layout matches the expected ids and
 * types.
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

import com.google.android.material.button.MaterialButton;

import uk.co.alviro.creditcard.core.ui.widgets.ButtonSecondary;
import uk.co.alviro.creditcard.ui.widgets.buttons.ButtonPrimary;
import uk.co.alviro.feature_faster_payments.FasterPaymentIds;
import uk.co.alviro.feature_faster_payments.FeatureLayouts;

public final class PaymentConfirmBinding implements ViewBinding {
    /**
     * Returned by getRoot. Only this field is private; the seven child references are public and
     * final, so each is fixed for the life of the instance.
     */
    private final ConstraintLayout rootView;
    public final ImageView logoImage;
    public final MaterialButton actionButton;
    public final ButtonSecondary secondaryButton;
    public final View divider;
    public final TextView messageText;
    public final ButtonPrimary primaryButton;
    public final AppCompatImageView closeImage;

    /**
     * Reachable only from bind, which passes views it has already checked. The parameter order
     * pairs each view with its field by position, so bind and this constructor must be changed
     * together.
     */
    private PaymentConfirmBinding(ConstraintLayout rootView, ImageView logoImage, MaterialButton actionButton,
                                  ButtonSecondary secondaryButton, View divider, TextView messageText,
                                  ButtonPrimary primaryButton, AppCompatImageView closeImage) {
        this.rootView = rootView;
        this.logoImage = logoImage;
        this.actionButton = actionButton;
        this.secondaryButton = secondaryButton;
        this.divider = divider;
        this.messageText = messageText;
        this.primaryButton = primaryButton;
        this.closeImage = closeImage;
    }

    /**
     * Returns the same ConstraintLayout on every call; it is the view to attach or set as content.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * attachToParent mirrors the usual LayoutInflater flag. With false, the caller must add
     * getRoot() to a parent itself.
     */
    public static PaymentConfirmBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is given only so layout params can be created for it; the literal false keeps
        // the inflater from attaching, and the next step handles attaching explicitly.
        View view = inflater.inflate(FeatureLayouts.payment_confirm, parent, false);
        // If true with a null parent, addView fails with NullPointerException before any binding
        // takes place.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Order of lookups: logo, action button, secondary button, divider, message, primary button,
     * close image. This order decides which id is reported when more than one is missing: only the
     * earliest one in this order appears in the message.
     */
    public static PaymentConfirmBinding bind(View rootView) {
        // Holds the id being looked up, so the shared throw at the end can report whichever lookup
        // failed.
        int id = FasterPaymentIds.payment_confirm_logo;
        ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
        if (logoImage != null) {
            id = FasterPaymentIds.payment_confirm_action_button;
            // The found view is returned as the declared type; if the view with this id is of
            // another class, a ClassCastException is raised here rather than the missing-view
            // error.
            MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton != null) {
                id = FasterPaymentIds.payment_confirm_secondary_button;
                ButtonSecondary secondaryButton = ViewBindings.findChildViewById(rootView, id);
                if (secondaryButton != null) {
                    id = FasterPaymentIds.payment_confirm_divider;
                    View divider = ViewBindings.findChildViewById(rootView, id);
                    if (divider != null) {
                        id = FasterPaymentIds.payment_confirm_message;
                        TextView messageText = ViewBindings.findChildViewById(rootView, id);
                        if (messageText != null) {
                            id = FasterPaymentIds.payment_confirm_primary_button;
                            ButtonPrimary primaryButton = ViewBindings.findChildViewById(rootView, id);
                            if (primaryButton != null) {
                                id = FasterPaymentIds.payment_confirm_close;
                                AppCompatImageView closeImage = ViewBindings.findChildViewById(rootView, id);
                                // Only after the last lookup succeeds is rootView cast to
                                // ConstraintLayout, so a root of another type fails here, after
                                // all children were found.
                                if (closeImage != null) {
                                    return new PaymentConfirmBinding(
                                            (ConstraintLayout) rootView,
                                            logoImage,
                                            actionButton,
                                            secondaryButton,
                                            divider,
                                            messageText,
                                            primaryButton,
                                            closeImage
                                    );
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed null check falls through to this line; for example, a missing message view
        // leaves id equal to payment_confirm_message and that resource name ends the message.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
