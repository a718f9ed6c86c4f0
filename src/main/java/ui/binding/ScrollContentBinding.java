/*
 * Binds a scrolling screen body: a NestedScrollView root holding a BrandingView header, a nested
 * FormBinding and a Footer. The constructor also receives a ConstraintLayout and passes the other
 * four arguments to LibApplication.ii_3, each with its own key. getRoot casts the result of
 * LibApplication.ii with key 126 to View.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.garvatro.threeds.LibApplication;
import com.garvatro.threeds.ui.widgets.BrandingView;
import com.garvatro.threeds.ui.widgets.Footer;

public final class ScrollContentBinding implements ViewBinding {
    @NonNull
    public NestedScrollView scrollView;
    @NonNull
    public BrandingView headerView;
    /**
     * formView is itself a binding, so the form's views, including its button bar, are reached
     * through FormBinding's fields.
     */
    @NonNull
    public FormBinding formView;
    @NonNull
    public Footer footer;

    public ScrollContentBinding(@NonNull NestedScrollView scrollView, @NonNull ConstraintLayout contentLayout,
            @NonNull BrandingView headerView, @NonNull FormBinding formView, @NonNull Footer footer) {
        LibApplication.ii_3(this, scrollView, 98);
        LibApplication.ii_3(this, headerView, 33);
        LibApplication.ii_3(this, formView, 61);
        LibApplication.ii_3(this, footer, 132);
    }

    @Override
    @NonNull
    public View getRoot() {
        return (View) LibApplication.ii(this, 126);
    }
}
