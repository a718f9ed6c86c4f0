/*
 * Holds typed references to the orion_servicing layout under a LinearLayout root. Its views are a
 * Toolbar with a title TextView, a fragment container, a web view container and a plain overlay
 * View. Both inflate overloads hand the inflated root to bind. bind requires all five views to be
 * found before it builds the binding.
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

/** The view binding of layout/orion_servicing.xml, as the view-binding compiler makes it. */
public final class OrionServicingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final FrameLayout fragmentContainer;
    /**
     * Typed only as View, so nothing here fixes its class beyond that. Its visibility is left to
     * the caller.
     */
    @NonNull
    public final View overlay;
    @NonNull
    public final TextView titleView;
    /**
     * The androidx appcompat Toolbar, not the platform one, so the layout must use that class at
     * this id.
     */
    @NonNull
    public final Toolbar toolbar;
    /**
     * A container for a web view added by the caller; this binding holds only the FrameLayout.
     */
    @NonNull
    public final FrameLayout webViewContainer;

    private OrionServicingBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout fragmentContainer,
            @NonNull View overlay, @NonNull TextView titleView, @NonNull Toolbar toolbar,
            @NonNull FrameLayout webViewContainer) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.overlay = overlay;
        this.titleView = titleView;
        this.toolbar = toolbar;
        this.webViewContainer = webViewContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OrionServicingBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflate with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OrionServicingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false returns the LinearLayout root itself, which bind needs.
        View root = inflater.inflate(R.layout.orion_servicing, parent, false);
        // A true flag needs a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OrionServicingBinding bind(@NonNull View rootView) {
        // Every lookup precedes the combined null test.
        FrameLayout fragmentContainer = rootView.findViewById(R.id.fragmentContainer);
        View overlay = rootView.findViewById(R.id.overlay);
        TextView titleView = rootView.findViewById(R.id.titleView);
        Toolbar toolbar = rootView.findViewById(R.id.toolbar);
        FrameLayout webViewContainer = rootView.findViewById(R.id.webViewContainer);
        // Any single absent id stops construction.
        if (fragmentContainer == null || overlay == null || titleView == null || toolbar == null
                || webViewContainer == null) {
            throw new NullPointerException("Missing required view in orion_servicing layout");
        }
        // Reached only with all five views found. The root cast throws ClassCastException when the
        // layout root is not a LinearLayout.
        return new OrionServicingBinding((LinearLayout) rootView, fragmentContainer, overlay, titleView,
                toolbar, webViewContainer);
    }
}
