/*
 * Binds the top-level screen: a ConstraintLayout root, a ConstraintLayout held in the field named
 * scrollView, a NavigationBar, a ProcessingView and a RelativeLayout progress overlay. The
 * constructor takes seven views and passes five of them, the root and the four named fields, to
 * LibApplication.ii_3 with distinct keys. getRoot casts the result of LibApplication.ii with key
 * 120 to View.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garvatro.threeds.LibApplication;
import com.garvatro.threeds.ui.widgets.NavigationBar;
import com.garvatro.threeds.ui.widgets.ProcessingView;

public final class ThreeDsScreenBinding implements ViewBinding {
    @NonNull
    public ConstraintLayout rootLayout;
    /**
     * This field is typed ConstraintLayout, whatever its name says, and it is filled from the
     * fourth constructor argument.
     */
    @NonNull
    public ConstraintLayout scrollView;
    @NonNull
    public NavigationBar navigationBar;
    @NonNull
    public ProcessingView processingView;
    @NonNull
    public RelativeLayout progressOverlay;

    public ThreeDsScreenBinding(@NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout contentLayout,
            @NonNull FrameLayout footer, @NonNull ConstraintLayout scrollView,
            @NonNull NavigationBar navigationBar, @NonNull ProcessingView processingView,
            @NonNull RelativeLayout progressOverlay) {
        LibApplication.ii_3(this, rootLayout, 20);
        LibApplication.ii_3(this, scrollView, 124);
        LibApplication.ii_3(this, navigationBar, 115);
        LibApplication.ii_3(this, processingView, 39);
        LibApplication.ii_3(this, progressOverlay, 21);
    }

    @Override
    @NonNull
    public View getRoot() {
        return (View) LibApplication.ii(this, 120);
    }
}
