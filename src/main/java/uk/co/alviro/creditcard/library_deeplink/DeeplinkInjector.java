package uk.co.alviro.creditcard.library_deeplink;

/**
 * Implemented by the activity component (AppComponent's ActivitySubcomponentImpl, through FeatureHubBinding): injects
 * the members of NewDayDeepLinkActivity.
 */
public interface DeeplinkInjector {
    void injectNewDayDeepLinkActivity(NewDayDeepLinkActivity activity);
}
