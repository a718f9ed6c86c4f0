/*
 * Wraps a layout whose root is a FrameLayout. bind casts the given view once and stores it as both
 * the root and the layout field, so getRoot and layout return the same view.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** The view binding of layout/web_dialog_loading.xml, as the view-binding compiler makes it. */
public final class WebDialogLoadingBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final FrameLayout layout;

    private WebDialogLoadingBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout layout) {
        this.rootView = rootView;
        this.layout = layout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WebDialogLoadingBinding bind(@NonNull View rootView) {
        // Throws ClassCastException if the view is not a FrameLayout.
        FrameLayout layout = (FrameLayout) rootView;
        return new WebDialogLoadingBinding(layout, layout);
    }
}
