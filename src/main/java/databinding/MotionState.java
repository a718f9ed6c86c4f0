/*
 * Holds typed references to the notification preferences screen's back button, NestedScrollView,
 * RecyclerView and StatusMessageView, under a FrameLayout root. inflate creates the
 * fragment_notification_preferences tree and passes its root to bind. bind looks up the four views
 * and throws unless all are found, so each field of an instance is non-null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import uk.co.alviro.creditcard.R;
import uk.co.alviro.creditcard.ui.widgets.StatusMessageView;

/**
 * The view binding of layout/fragment_notification_preferences.xml (the notification preferences
 * screen), as the view-binding compiler makes it, under the name its screen imports.
 */
public final class MotionState implements ViewBinding {
    /**
     * Returned by getRoot as a FrameLayout, narrowing the View that ViewBinding declares.
     */
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * A custom status widget used as the loading view. Showing and hiding it is left to the
     * caller.
     */
    @NonNull
    public final StatusMessageView loadingView;

    private MotionState(@NonNull FrameLayout rootView, @NonNull ImageButton backButton, @NonNull NestedScrollView scrollView, @NonNull RecyclerView recyclerView, @NonNull StatusMessageView loadingView) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.scrollView = scrollView;
        this.recyclerView = recyclerView;
        this.loadingView = loadingView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MotionState inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching keeps the returned view as the FrameLayout root that bind
        // casts.
        View root = inflater.inflate(R.layout.fragment_notification_preferences, parent, false);
        // attachToParent true needs a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MotionState bind(@NonNull View rootView) {
        // All four lookups happen before the check below.
        ImageButton backButton = rootView.findViewById(R.id.backButton);
        NestedScrollView scrollView = rootView.findViewById(R.id.scrollView);
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        StatusMessageView loadingView = rootView.findViewById(R.id.loadingView);
        // A layout lacking any of the four ids fails here.
        if (backButton == null || scrollView == null || recyclerView == null || loadingView == null) {
            throw new NullPointerException("Missing required view in fragment_notification_preferences layout");
        }
        // The root cast throws ClassCastException when the layout root is not a FrameLayout.
        return new MotionState((FrameLayout) rootView, backButton, scrollView, recyclerView, loadingView);
    }
}
