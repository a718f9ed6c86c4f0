package uk.co.alviro.creditcard.feature_authentication_compose.ui;

/**
 * Implemented by the activity component (AppComponent's ActivitySubcomponentImpl, through FeatureHubBinding): injects
 * the members of ScaAuthenticationActivity.
 */
public interface AuthenticationComposeActivityInjector {
    void injectMembers(ScaAuthenticationActivity activity);
}
