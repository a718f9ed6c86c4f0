/*
 * Holds typed references to the five views of the fp_confirm_payment layout, under a LinearLayout
 * root, so a screen can read and change them without doing its own lookups. Both inflate overloads
 * end in bind, and bind can also be called on a root inflated elsewhere. The constructor sets
 * every field once, and none of them changes after that.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import uk.co.alviro.feature_faster_payments.R;

/** The view binding of layout/fp_confirm_payment.xml, as the view-binding compiler makes it. */
public final class FragmentFpConfirmPaymentBinding implements ViewBinding {
    /**
     * Kept private and reached through getRoot, whose LinearLayout return type narrows the plain
     * View that ViewBinding declares.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView amountText;
    @NonNull
    public final TextView directDebitInfo;
    @NonNull
    public final TextView limitWarning;
    @NonNull
    public final TextView infoLink;
    @NonNull
    public final Button continueButton;

    private FragmentFpConfirmPaymentBinding(@NonNull LinearLayout rootView, @NonNull TextView amountText, @NonNull TextView directDebitInfo, @NonNull TextView limitWarning, @NonNull TextView infoLink, @NonNull Button continueButton) {
        this.rootView = rootView;
        this.amountText = amountText;
        this.directDebitInfo = directDebitInfo;
        this.limitWarning = limitWarning;
        this.infoLink = infoLink;
        this.continueButton = continueButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFpConfirmPaymentBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and false, the root gets no layout params from a parent and stays
        // detached until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFpConfirmPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout's own root rather than the
        // parent, which is what bind needs. A non-null parent still supplies the root's layout
        // params.
        View root = inflater.inflate(R.layout.fp_confirm_payment, parent, false);
        // A true flag needs a non-null parent; with a null parent, addView is called on null and
        // throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFpConfirmPaymentBinding bind(@NonNull View rootView) {
        // Each findViewById result goes to the constructor as it is. The cast throws
        // ClassCastException when the root is not a LinearLayout.
        return new FragmentFpConfirmPaymentBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.amountText),
                rootView.findViewById(R.id.directDebitInfo),
                rootView.findViewById(R.id.limitWarning),
                rootView.findViewById(R.id.infoLink),
                rootView.findViewById(R.id.continueButton));
    }
}
