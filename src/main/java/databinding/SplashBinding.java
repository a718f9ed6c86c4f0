/*
 * Wraps the splash layout, whose R class comes from the startup package: a FrameLayout root with
 * an animated logo image, a static logo image and a progress bar. bind requires those three
 * children by id and throws NullPointerException if one is missing. The root needs no lookup of
 * its own: it is cast to FrameLayout and stored twice, once as rootView and once as splashLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import startup.R;

/** The view binding of layout/splash.xml, as the view-binding compiler makes it. */
public final class SplashBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ImageView animatedSplashLogo;
    @NonNull
    public final ImageView imageSplashLogo;
    @NonNull
    public final ProgressBar progressbarSplash;
    /**
     * This is the same object as rootView, so changes made through either field reach the same
     * view.
     */
    @NonNull
    public final FrameLayout splashLayout;

    private SplashBinding(@NonNull FrameLayout rootView, @NonNull ImageView animatedSplashLogo,
            @NonNull ImageView imageSplashLogo, @NonNull ProgressBar progressbarSplash,
            @NonNull FrameLayout splashLayout) {
        this.rootView = rootView;
        this.animatedSplashLogo = animatedSplashLogo;
        this.imageSplashLogo = imageSplashLogo;
        this.progressbarSplash = progressbarSplash;
        this.splashLayout = splashLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout is inflated unattached so that bind receives the splash root rather than the
        // parent.
        View root = inflater.inflate(R.layout.splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SplashBinding bind(@NonNull View rootView) {
        ImageView animatedSplashLogo = rootView.findViewById(R.id.animated_splash_logo);
        ImageView imageSplashLogo = rootView.findViewById(R.id.image_splash_logo);
        ProgressBar progressbarSplash = rootView.findViewById(R.id.progressbar_splash);
        if (animatedSplashLogo == null || imageSplashLogo == null || progressbarSplash == null) {
            throw new NullPointerException("Missing required view in splash layout");
        }
        // The cast requires the splash layout's root to be a FrameLayout; any other root type
        // makes bind throw ClassCastException.
        FrameLayout splashLayout = (FrameLayout) rootView;
        return new SplashBinding(splashLayout, animatedSplashLogo, imageSplashLogo, progressbarSplash,
                splashLayout);
    }
}
