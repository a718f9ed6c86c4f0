/*
 * Gives typed access to the web view bottom sheet layout: a close button, a content LinearLayout,
 * a title and a FrameLayout named webViewContainer. Only the three-argument inflate exists, so
 * callers always state whether to attach. inflate inflates detached and calls bind. bind finds the
 * four views by id, throws NullPointerException if any is missing, and passes them to the private
 * constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import uk.co.alviro.creditcard.R;

/** The view binding of layout/bottom_sheet_web_view.xml, as the view-binding compiler makes it. */
public final class BottomSheetWebViewBinding implements ViewBinding {
    /**
     * The root is also a FrameLayout, separate from webViewContainer, which bind finds inside it.
     */
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final Button closeButton;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final TextView title;
    @NonNull
    public final FrameLayout webViewContainer;

    private BottomSheetWebViewBinding(@NonNull FrameLayout rootView, @NonNull Button closeButton,
            @NonNull LinearLayout contentLayout, @NonNull TextView title, @NonNull FrameLayout webViewContainer) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.contentLayout = contentLayout;
        this.title = title;
        this.webViewContainer = webViewContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated without attaching so that bind receives this layout's root and not the parent.
        View root = inflater.inflate(R.layout.bottom_sheet_web_view, parent, false);
        // Attaching requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetWebViewBinding bind(@NonNull View rootView) {
        Button closeButton = rootView.findViewById(R.id.closeButton);
        LinearLayout contentLayout = rootView.findViewById(R.id.contentLayout);
        TextView title = rootView.findViewById(R.id.title);
        FrameLayout webViewContainer = rootView.findViewById(R.id.webViewContainer);
        if (closeButton == null || contentLayout == null || title == null || webViewContainer == null) {
            throw new NullPointerException("Missing required view in bottom_sheet_web_view layout");
        }
        // A root that is not a FrameLayout throws ClassCastException here.
        return new BottomSheetWebViewBinding((FrameLayout) rootView, closeButton, contentLayout, title,
                webViewContainer);
    }
}
