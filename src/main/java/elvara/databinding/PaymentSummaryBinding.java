/*
 * Binds the payment_summary layout, which has the most children of these bindings: a
 * ConstraintLayout root plus fifteen required views. They include an image, a confirm button, an
 * info icon, eight TextViews and four divider Views. inflate builds the tree from the layout,
 * optionally attaches it, and delegates to bind. bind resolves the fifteen ids one by one in a
 * nested chain of null checks, where each level runs only if the one above it found its view. The
 * first id with no matching view ends the chain with an exception naming that resource. Only a
 * tree that contains all fifteen ids yields an instance.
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

public final class PaymentSummaryBinding implements ViewBinding {
    /**
     * Private and typed as ConstraintLayout; getRoot returns it, and the cast in bind must succeed
     * for it to be set.
     */
    private final ConstraintLayout rootView;
    /**
     * Every public field below is final and set once by the constructor, so each keeps pointing at
     * the view found during bind.
     */
    public final ImageView headerImage;
    public final ButtonPrimary confirmButton;
    public final TextView amountText;
    /**
     * dividerTop, firstDivider, secondDivider and thirdDivider are all plain Views, and bind finds
     * each by its own id. Which one a field holds depends only on its id, not on where it sits in
     * the layout.
     */
    public final View dividerTop;
    public final TextView referenceText;
    public final AppCompatImageView infoIcon;
    /**
     * The six labels from fromLabel to statusLabel are all TextViews. This makes them
     * interchangeable to the compiler, so their order here and in the constructor call must be
     * kept in step by hand.
     */
    public final TextView fromLabel;
    public final TextView toLabel;
    public final TextView feeLabel;
    public final TextView totalLabel;
    public final TextView dateLabel;
    public final TextView statusLabel;
    public final View firstDivider;
    public final View secondDivider;
    public final View thirdDivider;

    /**
     * Sixteen positional parameters with runs of the same type: six TextViews in a row and three
     * trailing Views. Reordering either the parameters or bind's argument list alone would compile
     * and silently attach the wrong view to a field.
     */
    private PaymentSummaryBinding(ConstraintLayout rootView, ImageView headerImage,
                                  ButtonPrimary confirmButton, TextView amountText, View dividerTop,
                                  TextView referenceText, AppCompatImageView infoIcon, TextView fromLabel,
                                  TextView toLabel, TextView feeLabel, TextView totalLabel,
                                  TextView dateLabel, TextView statusLabel, View firstDivider,
                                  View secondDivider, View thirdDivider) {
        this.rootView = rootView;
        this.headerImage = headerImage;
        this.confirmButton = confirmButton;
        this.amountText = amountText;
        this.dividerTop = dividerTop;
        this.referenceText = referenceText;
        this.infoIcon = infoIcon;
        this.fromLabel = fromLabel;
        this.toLabel = toLabel;
        this.feeLabel = feeLabel;
        this.totalLabel = totalLabel;
        this.dateLabel = dateLabel;
        this.statusLabel = statusLabel;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.thirdDivider = thirdDivider;
    }

    /**
     * Returns the same root on every call, which is the view to attach or set as content.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The returned binding is valid whether or not it was attached; with false the caller must add
     * getRoot() to the hierarchy itself.
     */
    public static PaymentSummaryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Giving parent together with false lets the inflater create layout params for that parent
        // type while keeping control of attachment in this method.
        View view = inflater.inflate(FeatureLayouts.payment_summary, parent, false);
        // Requires a non-null parent when true, or addView throws NullPointerException before bind
        // runs.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Can bind any tree that contains these ids, not only one produced by inflate. The cost grows
     * with the number of lookups, each of which searches beneath rootView.
     */
    public static PaymentSummaryBinding bind(View rootView) {
        // id is overwritten before each of the fifteen lookups, so at the shared throw it still
        // holds the id of the lookup that returned null.
        int id = FasterPaymentIds.payment_summary_header_image;
        // ViewBindings.findChildViewById returns null when no view beneath rootView carries the
        // id; each such null skips all deeper levels and falls to the throw.
        ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
        if (headerImage != null) {
            id = FasterPaymentIds.payment_summary_confirm_button;
            // If a view with this id exists but is not a ButtonPrimary, a ClassCastException is
            // raised here instead of the missing-view message.
            ButtonPrimary confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton != null) {
                id = FasterPaymentIds.payment_summary_amount;
                TextView amountText = ViewBindings.findChildViewById(rootView, id);
                if (amountText != null) {
                    id = FasterPaymentIds.payment_summary_divider_top;
                    View dividerTop = ViewBindings.findChildViewById(rootView, id);
                    if (dividerTop != null) {
                        id = FasterPaymentIds.payment_summary_reference;
                        TextView referenceText = ViewBindings.findChildViewById(rootView, id);
                        if (referenceText != null) {
                            id = FasterPaymentIds.payment_summary_info_icon;
                            AppCompatImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
                            if (infoIcon != null) {
                                id = FasterPaymentIds.payment_summary_from;
                                // From here the six text labels are resolved in declared order:
                                // from, to, fee, total, date, status.
                                TextView fromLabel = ViewBindings.findChildViewById(rootView, id);
                                if (fromLabel != null) {
                                    id = FasterPaymentIds.payment_summary_to;
                                    TextView toLabel = ViewBindings.findChildViewById(rootView, id);
                                    if (toLabel != null) {
                                        id = FasterPaymentIds.payment_summary_fee;
                                        TextView feeLabel = ViewBindings.findChildViewById(rootView, id);
                                        if (feeLabel != null) {
                                            id = FasterPaymentIds.payment_summary_total;
                                            TextView totalLabel = ViewBindings.findChildViewById(rootView, id);
                                            if (totalLabel != null) {
                                                id = FasterPaymentIds.payment_summary_date;
                                                TextView dateLabel = ViewBindings.findChildViewById(rootView, id);
                                                if (dateLabel != null) {
                                                    id = FasterPaymentIds.payment_summary_status;
                                                    TextView statusLabel = ViewBindings.findChildViewById(rootView, id);
                                                    if (statusLabel != null) {
                                                        // The three trailing dividers are checked last, so a
                                                        // layout lacking both a label and a divider reports
                                                        // the label.
                                                        id = FasterPaymentIds.payment_summary_first_divider;
                                                        View firstDivider = ViewBindings.findChildViewById(rootView, id);
                                                        if (firstDivider != null) {
                                                            id = FasterPaymentIds.payment_summary_second_divider;
                                                            View secondDivider = ViewBindings.findChildViewById(rootView, id);
                                                            if (secondDivider != null) {
                                                                id = FasterPaymentIds.payment_summary_third_divider;
                                                                View thirdDivider = ViewBindings.findChildViewById(rootView, id);
                                                                // The fifteenth and final check; passing it means
                                                                // every required child was found and only the root
                                                                // cast remains.
                                                                if (thirdDivider != null) {
                                                                    // The cast of rootView happens only here, so a
                                                                    // non-ConstraintLayout root fails with
                                                                    // ClassCastException after all fifteen lookups have
                                                                    // already run.
                                                                    return new PaymentSummaryBinding(
                                                                            (ConstraintLayout) rootView,
                                                                            headerImage,
                                                                            confirmButton,
                                                                            amountText,
                                                                            dividerTop,
                                                                            referenceText,
                                                                            infoIcon,
                                                                            fromLabel,
                                                                            toLabel,
                                                                            feeLabel,
                                                                            totalLabel,
                                                                            dateLabel,
                                                                            statusLabel,
                                                                            firstDivider,
                                                                            secondDivider,
                                                                            thirdDivider
                                                                    );
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The common failure exit for every level of the chain. For example, if the fee label is
        // missing, the first eight lookups succeed, id equals payment_summary_fee, the message
        // ends with that resource name, and no later ids are checked.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
