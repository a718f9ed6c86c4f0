package uk.co.alviro.creditcard.psd2_spend_auth;

/**
 * Implemented by the activity component (AppComponent's ActivitySubcomponentImpl, through FeatureHubBinding): injects
 * the members of SpendAuthActivity.
 */
public interface Psd2SpendAuthInjector {
    void injectMembers(SpendAuthActivity activity);
}
