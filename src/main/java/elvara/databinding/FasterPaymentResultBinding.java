/*
 * Gives typed access to the faster payment result layout's root, its fragment container, loading
 * overlay and progress indicator, each found once by id in bind. Its single inflate takes no
 * parent, so the caller must add the root to a view group itself.
 */
package elvara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import uk.co.alviro.feature_faster_payments.R;

/** The view binding of layout/fp_faster_payment_result.xml, as the view-binding compiler makes it. */
public final class FasterPaymentResultBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final FrameLayout fragmentContainerView;
    @NonNull
    public final View loadingOverlay;
    @NonNull
    public final ProgressBar loadingIndicator;

    private FasterPaymentResultBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout fragmentContainerView,
            @NonNull View loadingOverlay, @NonNull ProgressBar loadingIndicator) {
        this.rootView = rootView;
        this.fragmentContainerView = fragmentContainerView;
        this.loadingOverlay = loadingOverlay;
        this.loadingIndicator = loadingIndicator;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FasterPaymentResultBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root's layout attributes from the XML are not turned into layout
        // params.
        View root = inflater.inflate(R.layout.fp_faster_payment_result, null, false);
        return bind(root);
    }

    @NonNull
    public static FasterPaymentResultBinding bind(@NonNull View rootView) {
        // Throws ClassCastException unless the root is a FrameLayout; a child missing from the
        // view leaves its field null.
        return new FasterPaymentResultBinding((FrameLayout) rootView,
                rootView.findViewById(R.id.fragmentContainerView),
                rootView.findViewById(R.id.loadingOverlay),
                rootView.findViewById(R.id.loadingIndicator));
    }
}
