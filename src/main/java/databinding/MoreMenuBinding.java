/*
 * Binds the more_menu layout: a FrameLayout root holding one ComposeView into which a caller can
 * set Compose content. inflate creates the tree and passes its root to bind, which requires the
 * ComposeView to be found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import uk.co.alviro.creditcard.R;

/** The view binding of layout/more_menu.xml, as the view-binding compiler makes it. */
public final class MoreMenuBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    /**
     * The androidx ComposeView bridge. Its content is set by the caller, not here.
     */
    @NonNull
    public final ComposeView composeView;

    private MoreMenuBinding(@NonNull FrameLayout rootView, @NonNull ComposeView composeView) {
        this.rootView = rootView;
        this.composeView = composeView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MoreMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false returns the FrameLayout root rather than the parent. A non-null
        // parent still gives it layout params.
        View root = inflater.inflate(R.layout.more_menu, parent, false);
        // A true flag needs a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MoreMenuBinding bind(@NonNull View rootView) {
        // The layout id is compose_view, while the field is named composeView.
        ComposeView composeView = rootView.findViewById(R.id.compose_view);
        // Without that view the binding is not built.
        if (composeView == null) {
            throw new NullPointerException("Missing required view in more_menu layout");
        }
        return new MoreMenuBinding((FrameLayout) rootView, composeView);
    }
}
