/*
 * Binds the web dialog layout, whose root is a LinearLayout, to its toolbar with title and close
 * button, its WebView and an error layout. inflate creates the root detached, adds it to the
 * parent if asked and hands it to bind. bind checks all five children before building the binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import uk.co.alviro.creditcard.R;

/** The view binding of layout/web_dialog.xml, as the view-binding compiler makes it. */
public final class WebDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final Button closeButton;
    @NonNull
    public final WebDialogLoadingBinding errorLayout;
    @NonNull
    public final TextView title;
    @NonNull
    public final LinearLayout toolbar;
    @NonNull
    public final WebView webView;

    private WebDialogBinding(@NonNull LinearLayout rootView, @NonNull Button closeButton,
            @NonNull WebDialogLoadingBinding errorLayout, @NonNull TextView title, @NonNull LinearLayout toolbar,
            @NonNull WebView webView) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.errorLayout = errorLayout;
        this.title = title;
        this.toolbar = toolbar;
        this.webView = webView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WebDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.web_dialog, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, because the new root is added
            // to it here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WebDialogBinding bind(@NonNull View rootView) {
        Button closeButton = rootView.findViewById(R.id.closeButton);
        // Kept as a plain View and wrapped only in the return statement, after the null check has
        // covered it along with the other four children.
        View errorLayout = rootView.findViewById(R.id.errorLayout);
        TextView title = rootView.findViewById(R.id.title);
        LinearLayout toolbar = rootView.findViewById(R.id.toolbar);
        WebView webView = rootView.findViewById(R.id.webView);
        if (closeButton == null || errorLayout == null || title == null || toolbar == null || webView == null) {
            throw new NullPointerException("Missing required view in web_dialog layout");
        }
        // Both the root cast and the nested FrameLayout cast happen here, after every child is
        // known to exist.
        return new WebDialogBinding((LinearLayout) rootView, closeButton, WebDialogLoadingBinding.bind(errorLayout),
                title, toolbar, webView);
    }
}
