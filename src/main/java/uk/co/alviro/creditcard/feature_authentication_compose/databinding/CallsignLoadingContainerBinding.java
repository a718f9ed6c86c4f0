/*
 * Wraps the inflated loading layout and hands out its FrameLayout root. inflate builds the view
 * and then binds it, while bind wraps a view that already exists.
 */
package uk.co.alviro.creditcard.feature_authentication_compose.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import uk.co.alviro.creditcard.R;

/** The binding of the Callsign screen's loading layout, which binds no views but its root. */
public final class CallsignLoadingContainerBinding implements ViewBinding {
    private final FrameLayout rootView;

    private CallsignLoadingContainerBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static CallsignLoadingContainerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching returns the layout's own root rather than the parent, which
        // is what bind needs. The view is then added by hand, so parent must be non-null when
        // attachToParent is true.
        View view = inflater.inflate(R.layout.callsign_loading_container, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static CallsignLoadingContainerBinding bind(View rootView) {
        // The cast throws ClassCastException if the root view is not a FrameLayout.
        return new CallsignLoadingContainerBinding((FrameLayout) rootView);
    }
}
