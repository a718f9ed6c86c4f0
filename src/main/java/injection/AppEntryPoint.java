package injection;

import uk.co.alviro.creditcard.ui.splash.SplashActivity;

/**
 * Implemented by the activity component (AppComponent's ActivitySubcomponentImpl, through FeatureHubBinding): injects
 * the members of SplashActivity.
 */
public interface AppEntryPoint {
    void injectSplashActivity(SplashActivity activity);
}
