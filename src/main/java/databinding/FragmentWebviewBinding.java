/*
 * Holds typed references to the web view screen's parts under a FrameLayout root: a WebView inside
 * a SwipeRefreshLayout, a ContentLoadingProgressBar, and an error layout with a retry button.
 * inflate creates the tree and passes its root to bind. bind collects all five views and throws
 * unless every one is found, so each public field is non-null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import uk.co.alviro.creditcard.R;

/** The view binding of layout/fragment_webview.xml, as the view-binding compiler makes it. */
public final class FragmentWebviewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    /**
     * The error container holding the retry button; its visibility is left to the screen that uses
     * this binding.
     */
    @NonNull
    public final LinearLayout errorLayoutWebview;
    /**
     * ContentLoadingProgressBar is the androidx progress bar that delays showing and hiding, so
     * brief loads need not flash it.
     */
    @NonNull
    public final ContentLoadingProgressBar progressBarWebviewContent;
    @NonNull
    public final Button retryButton;
    /**
     * The swipe-to-refresh wrapper; refresh callbacks are set by the caller, not here.
     */
    @NonNull
    public final SwipeRefreshLayout swipeLayoutWebview;
    /**
     * The platform WebView that shows the content; none of its settings are touched in this class.
     */
    @NonNull
    public final WebView webviewContent;

    private FragmentWebviewBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout errorLayoutWebview, @NonNull ContentLoadingProgressBar progressBarWebviewContent, @NonNull Button retryButton, @NonNull SwipeRefreshLayout swipeLayoutWebview, @NonNull WebView webviewContent) {
        this.rootView = rootView;
        this.errorLayoutWebview = errorLayoutWebview;
        this.progressBarWebviewContent = progressBarWebviewContent;
        this.retryButton = retryButton;
        this.swipeLayoutWebview = swipeLayoutWebview;
        this.webviewContent = webviewContent;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflate with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Not attaching here keeps the FrameLayout root as the returned view passed to bind.
        View root = inflater.inflate(R.layout.fragment_webview, parent, false);
        // attachToParent true needs a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWebviewBinding bind(@NonNull View rootView) {
        // Every lookup runs before the check below, which tests all five together.
        LinearLayout errorLayoutWebview = rootView.findViewById(R.id.errorLayoutWebview);
        ContentLoadingProgressBar progressBarWebviewContent = rootView.findViewById(R.id.progressBarWebviewContent);
        Button retryButton = rootView.findViewById(R.id.retryButton);
        SwipeRefreshLayout swipeLayoutWebview = rootView.findViewById(R.id.swipeLayoutWebview);
        WebView webviewContent = rootView.findViewById(R.id.webviewContent);
        // Any one id absent from the tree stops construction.
        if (errorLayoutWebview == null || progressBarWebviewContent == null || retryButton == null || swipeLayoutWebview == null || webviewContent == null) {
            throw new NullPointerException("Missing required view in fragment_webview layout");
        }
        // Only reached with all five views present. The root cast throws ClassCastException when
        // the layout root is not a FrameLayout.
        return new FragmentWebviewBinding((FrameLayout) rootView, errorLayoutWebview, progressBarWebviewContent, retryButton, swipeLayoutWebview, webviewContent);
    }
}
