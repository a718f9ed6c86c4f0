/*
 * Binds the fragment_webview_fallback layout, whose whole content is a single TextView root.
 * inflate creates it and bind wraps it, with no child lookups.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import uk.co.alviro.creditcard.R;

/** The view binding of layout/fragment_webview_fallback.xml, as the view-binding compiler makes it. */
public final class FragmentWebviewFallbackBinding implements ViewBinding {
    /**
     * The root is the only view, so getRoot is the one way to reach the text.
     */
    @NonNull
    private final TextView rootView;

    private FragmentWebviewFallbackBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWebviewFallbackBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached TextView with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWebviewFallbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the TextView itself, not the parent, reaches bind.
        View root = inflater.inflate(R.layout.fragment_webview_fallback, parent, false);
        // Attaching needs a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWebviewFallbackBinding bind(@NonNull View rootView) {
        // No lookup is needed; the cast throws ClassCastException if the root is not a TextView.
        return new FragmentWebviewFallbackBinding((TextView) rootView);
    }
}
