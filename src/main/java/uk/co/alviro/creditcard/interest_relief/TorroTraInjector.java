package uk.co.alviro.creditcard.interest_relief;

/**
 * Implemented by the activity component (AppComponent's ActivitySubcomponentImpl, through FeatureHubBinding): injects
 * the members of TorroTraActivity.
 */
public interface TorroTraInjector {
    void injectMembers(TorroTraActivity activity);
}
