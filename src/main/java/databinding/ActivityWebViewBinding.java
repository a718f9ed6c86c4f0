/*
 * Gives typed access to the web view activity layout: a FrameLayout container, a title TextView
 * and a toolbar. inflate creates the tree detached. bind finds the three views by id and throws
 * NullPointerException if any is missing. The private constructor stores them with the root, which
 * getRoot returns as a LinearLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import uk.co.alviro.creditcard.R;

/** The view binding of layout/activity_web_view.xml, as the view-binding compiler makes it. */
public final class ActivityWebViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    /**
     * Typed only as FrameLayout; the binding gives no direct access to anything placed inside it.
     */
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final TextView textViewTitle;
    @NonNull
    public final Toolbar toolbar;

    private ActivityWebViewBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container, @NonNull TextView textViewTitle, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.container = container;
        this.textViewTitle = textViewTitle;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated without attaching so that bind gets the layout's root; with attachToParent true
        // the parent must be non-null.
        View root = inflater.inflate(R.layout.activity_web_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWebViewBinding bind(@NonNull View rootView) {
        FrameLayout container = rootView.findViewById(R.id.container);
        TextView textViewTitle = rootView.findViewById(R.id.textViewTitle);
        Toolbar toolbar = rootView.findViewById(R.id.toolbar);
        if (container == null || textViewTitle == null || toolbar == null) {
            throw new NullPointerException("Missing required view in activity_web_view layout");
        }
        // The root is cast to LinearLayout; another root type throws ClassCastException.
        return new ActivityWebViewBinding((LinearLayout) rootView, container, textViewTitle, toolbar);
    }
}
