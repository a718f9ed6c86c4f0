/*
 * Inflates or wraps the faster payment layout and keeps direct references to its toolbar, title,
 * fragment container and loading views, so callers skip repeated lookups by id. Both inflate
 * overloads end in bind, which casts the root and finds each child once.
 */
package elvara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import uk.co.alviro.feature_faster_payments.R;

/** The view binding of layout/fp_faster_payment.xml, as the view-binding compiler makes it. */
public final class FasterPaymentBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final FrameLayout fragmentContainer;
    @NonNull
    public final View loading;
    @NonNull
    public final ProgressBar loadingIndicator;

    private FasterPaymentBinding(@NonNull FrameLayout rootView, @NonNull Toolbar toolbar, @NonNull TextView titleText, @NonNull FrameLayout fragmentContainer, @NonNull View loading, @NonNull ProgressBar loadingIndicator) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.fragmentContainer = fragmentContainer;
        this.loading = loading;
        this.loadingIndicator = loadingIndicator;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FasterPaymentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FasterPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching and adds the view by hand afterwards, so a given parent still
        // supplies the root's layout params even when it is not attached.
        View root = inflater.inflate(R.layout.fp_faster_payment, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FasterPaymentBinding bind(@NonNull View rootView) {
        // The cast throws ClassCastException unless the root is a FrameLayout; a child id absent
        // from the view leaves its field null.
        return new FasterPaymentBinding((FrameLayout) rootView,
                rootView.findViewById(R.id.toolbar),
                rootView.findViewById(R.id.titleText),
                rootView.findViewById(R.id.fragmentContainer),
                rootView.findViewById(R.id.loading),
                rootView.findViewById(R.id.loadingIndicator));
    }
}
