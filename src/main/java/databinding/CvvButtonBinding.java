/*
 * Gives typed access to the CVV button layout: a button, a background view, a progress bar and a
 * text view for the value. inflate builds the tree without attaching and calls bind. bind finds
 * the four views by id, throws NullPointerException if any is missing, and passes them with the
 * FrameLayout root to the private constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import uk.co.alviro.creditcard.R;

/** The view binding of layout/cvv_button.xml, as the view-binding compiler makes it. */
public final class CvvButtonBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final Button button;
    /**
     * Typed as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View showCvvBackground;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final TextView cvvValue;

    private CvvButtonBinding(@NonNull FrameLayout rootView, @NonNull Button button, @NonNull View showCvvBackground, @NonNull ProgressBar progress, @NonNull TextView cvvValue) {
        this.rootView = rootView;
        this.button = button;
        this.showCvvBackground = showCvvBackground;
        this.progress = progress;
        this.cvvValue = cvvValue;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CvvButtonBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, giving a detached root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CvvButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so that bind receives the layout's own root; with attachToParent true
        // the parent must be non-null.
        View root = inflater.inflate(R.layout.cvv_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CvvButtonBinding bind(@NonNull View rootView) {
        Button button = rootView.findViewById(R.id.button);
        View showCvvBackground = rootView.findViewById(R.id.showCvvBackground);
        ProgressBar progress = rootView.findViewById(R.id.progress);
        TextView cvvValue = rootView.findViewById(R.id.cvvValue);
        // A single missing view rejects the layout, and the message does not say which one.
        if (button == null || showCvvBackground == null || progress == null || cvvValue == null) {
            throw new NullPointerException("Missing required view in cvv_button layout");
        }
        // A root other than FrameLayout throws ClassCastException.
        return new CvvButtonBinding((FrameLayout) rootView, button, showCvvBackground, progress, cvvValue);
    }
}
