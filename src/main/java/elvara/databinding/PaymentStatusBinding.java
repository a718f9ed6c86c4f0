/*
 * Binds the payment_status layout, holding its ConstraintLayout root and six required child views
 * as final fields. inflate creates the tree and either leaves it detached or adds it to the given
 * parent, then calls bind. bind walks the six ids in order, stops at the first one with no
 * matching view, and throws naming that resource. Otherwise it builds the binding from the found
 * views.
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

import uk.co.alviro.creditcard.ui.widgets.buttons.ButtonPrimary;
import uk.co.alviro.feature_faster_payments.FasterPaymentIds;
import uk.co.alviro.feature_faster_payments.FeatureLayouts;

public final class PaymentStatusBinding implements ViewBinding {
    /**
     * Kept private; getRoot exposes it so the class satisfies ViewBinding.
     */
    private final ConstraintLayout rootView;
    public final ImageView iconImage;
    public final ButtonPrimary primaryButton;
    /**
     * A plain View with no narrower type required, so any view class with this id satisfies the
     * lookup.
     */
    public final View separator;
    public final TextView titleText;
    public final TextView bodyText;
    public final AppCompatImageView arrowImage;

    /**
     * Only bind calls this. Its six view arguments must follow this parameter order, and the two
     * TextViews can be swapped without a compile error.
     */
    private PaymentStatusBinding(ConstraintLayout rootView, ImageView iconImage,
                                 ButtonPrimary primaryButton, View separator,
                                 TextView titleText, TextView bodyText, AppCompatImageView arrowImage) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.primaryButton = primaryButton;
        this.separator = separator;
        this.titleText = titleText;
        this.bodyText = bodyText;
        this.arrowImage = arrowImage;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With attachToParent false, parent may be null and the view stays detached until the caller
     * adds getRoot().
     */
    public static PaymentStatusBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always passes false so the inflater sizes the root for parent without adding it; the
        // explicit addView below does the attaching.
        View view = inflater.inflate(FeatureLayouts.payment_status, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Checks run in the order icon, button, separator, title, body, arrow, and the first miss
     * decides the reported id.
     */
    public static PaymentStatusBinding bind(View rootView) {
        // The id variable is shared across all lookups, so the throw below reports the id that
        // failed.
        int id = FasterPaymentIds.payment_status_icon;
        ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
        if (iconImage != null) {
            id = FasterPaymentIds.payment_status_primary_button;
            ButtonPrimary primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton != null) {
                id = FasterPaymentIds.payment_status_separator;
                View separator = ViewBindings.findChildViewById(rootView, id);
                if (separator != null) {
                    id = FasterPaymentIds.payment_status_title;
                    TextView titleText = ViewBindings.findChildViewById(rootView, id);
                    if (titleText != null) {
                        id = FasterPaymentIds.payment_status_body;
                        TextView bodyText = ViewBindings.findChildViewById(rootView, id);
                        if (bodyText != null) {
                            id = FasterPaymentIds.payment_status_arrow;
                            AppCompatImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
                            // Passing this last check means all six children exist; the root cast
                            // that follows still requires a ConstraintLayout.
                            if (arrowImage != null) {
                                return new PaymentStatusBinding(
                                        (ConstraintLayout) rootView,
                                        iconImage,
                                        primaryButton,
                                        separator,
                                        titleText,
                                        bodyText,
                                        arrowImage
                                );
                            }
                        }
                    }
                }
            }
        }
        // For example, if only the arrow is missing, the first five lookups succeed and are
        // discarded, and the message ends with the resource name of payment_status_arrow.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
