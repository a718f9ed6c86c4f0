/*
 * Gives typed access to the faster payment info layout, its root LinearLayout and its close
 * button, each found once by id in bind.
 */
package elvara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import uk.co.alviro.feature_faster_payments.R;

/** The view binding of layout/fp_faster_payment_info.xml, as the view-binding compiler makes it. */
public final class FasterPaymentInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final Button closeButton;

    private FasterPaymentInfoBinding(@NonNull LinearLayout rootView, @NonNull Button closeButton) {
        this.rootView = rootView;
        this.closeButton = closeButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FasterPaymentInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FasterPaymentInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent while not attaching lets it supply the root's layout params; the view is
        // added below only when asked.
        View root = inflater.inflate(R.layout.fp_faster_payment_info, parent, false);
        if (attachToParent) {
            // parent must be non-null here whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FasterPaymentInfoBinding bind(@NonNull View rootView) {
        // Throws ClassCastException unless the root is a LinearLayout; closeButton is null if the
        // view lacks that id.
        return new FasterPaymentInfoBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.closeButton));
    }
}
