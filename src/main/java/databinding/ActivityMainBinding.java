/*
 * Gives typed access to the views of the main activity layout. Both inflate overloads inflate
 * activity_main and pass its root to bind. bind looks up seven views by id, fails with
 * NullPointerException if any is absent, and hands them with the root to the private constructor.
 * Because the check happens in bind, a layout that loses one of these ids fails as soon as the
 * binding is made rather than at the first use of that view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import uk.co.alviro.creditcard.R;

/** The view binding of layout/activity_main.xml, as the view-binding compiler makes it. */
public final class ActivityMainBinding implements ViewBinding {
    /**
     * Private and exposed only through getRoot, which returns it with its concrete RelativeLayout
     * type.
     */
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final BottomNavigationView bottomNavMain;
    @NonNull
    public final FrameLayout fragmentContainer;
    @NonNull
    public final ImageView imageviewMainLogo;
    @NonNull
    public final ProgressBar progressLoading;
    @NonNull
    public final TextView textviewMainTitle;
    @NonNull
    public final Toolbar toolbarMain;
    @NonNull
    public final View viewLoadingBackground;

    /**
     * Private, so instances come only from bind, where every argument has already been checked for
     * null.
     */
    private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull BottomNavigationView bottomNavMain,
            @NonNull FrameLayout fragmentContainer, @NonNull ImageView imageviewMainLogo,
            @NonNull ProgressBar progressLoading, @NonNull TextView textviewMainTitle,
            @NonNull Toolbar toolbarMain, @NonNull View viewLoadingBackground) {
        this.rootView = rootView;
        this.bottomNavMain = bottomNavMain;
        this.fragmentContainer = fragmentContainer;
        this.imageviewMainLogo = imageviewMainLogo;
        this.progressLoading = progressLoading;
        this.textviewMainTitle = textviewMainTitle;
        this.toolbarMain = toolbarMain;
        this.viewLoadingBackground = viewLoadingBackground;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attaching, giving a detached root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is always false here so that inflate returns the layout's own root, which
        // bind needs; the parent, when given, only supplies layout parameters.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        // A true attachToParent needs a non-null parent, since the root is then added to it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        BottomNavigationView bottomNavMain = rootView.findViewById(R.id.bottomNavMain);
        FrameLayout fragmentContainer = rootView.findViewById(R.id.fragmentContainer);
        ImageView imageviewMainLogo = rootView.findViewById(R.id.imageviewMainLogo);
        ProgressBar progressLoading = rootView.findViewById(R.id.progressLoading);
        TextView textviewMainTitle = rootView.findViewById(R.id.textviewMainTitle);
        Toolbar toolbarMain = rootView.findViewById(R.id.toolbarMain);
        View viewLoadingBackground = rootView.findViewById(R.id.viewLoadingBackground);
        // One missing view is enough to reject the whole layout, and the message does not say
        // which id was absent.
        if (bottomNavMain == null || fragmentContainer == null || imageviewMainLogo == null
                || progressLoading == null || textviewMainTitle == null || toolbarMain == null
                || viewLoadingBackground == null) {
            throw new NullPointerException("Missing required view in activity_main layout");
        }
        // The root must be a RelativeLayout; any other root type throws ClassCastException.
        return new ActivityMainBinding((RelativeLayout) rootView, bottomNavMain, fragmentContainer,
                imageviewMainLogo, progressLoading, textviewMainTitle, toolbarMain, viewLoadingBackground);
    }
}
