package uk.co.alviro.creditcard.feature_welcome_portal;

/**
 * Implemented by the activity component (AppComponent's ActivitySubcomponentImpl, through FeatureHubBinding): injects
 * the members of WelcomePortalActivity.
 */
public interface WelcomePortalInjector {
    void inject(WelcomePortalActivity activity);
}
