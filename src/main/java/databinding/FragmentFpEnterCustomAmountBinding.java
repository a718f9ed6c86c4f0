/*
 * Holds typed references to the amount entry field, message text, cancel link and submit button of
 * the fp_enter_custom_amount layout, under a LinearLayout root. Both inflate overloads end in
 * bind, which fills the fields once through the private constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import uk.co.alviro.feature_faster_payments.R;

/** The view binding of layout/fp_enter_custom_amount.xml, as the view-binding compiler makes it. */
public final class FragmentFpEnterCustomAmountBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    /**
     * Typed as EditText, so callers can read and edit the typed amount directly.
     */
    @NonNull
    public final EditText amountInput;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final TextView cancelLink;
    @NonNull
    public final Button submitButton;

    private FragmentFpEnterCustomAmountBinding(@NonNull LinearLayout rootView, @NonNull EditText amountInput, @NonNull TextView messageText, @NonNull TextView cancelLink, @NonNull Button submitButton) {
        this.rootView = rootView;
        this.amountInput = amountInput;
        this.messageText = messageText;
        this.cancelLink = cancelLink;
        this.submitButton = submitButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFpEnterCustomAmountBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached root with no parent layout params; the caller must attach it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFpEnterCustomAmountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating without attaching keeps the returned View as the layout root, which bind then
        // casts.
        View root = inflater.inflate(R.layout.fp_enter_custom_amount, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, which then needs a non-null parent or
            // addView throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFpEnterCustomAmountBinding bind(@NonNull View rootView) {
        // Lookups are passed straight to the constructor. A root that is not a LinearLayout makes
        // the cast throw ClassCastException.
        return new FragmentFpEnterCustomAmountBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.amountInput),
                rootView.findViewById(R.id.messageText),
                rootView.findViewById(R.id.cancelLink),
                rootView.findViewById(R.id.submitButton));
    }
}
