package uk.co.alviro.creditcard.psd2_spend_auth.old;

/**
 * Implemented by the activity component (AppComponent's ActivitySubcomponentImpl, through FeatureHubBinding): injects
 * the members of the view-based spend authorisation screen, SpendAuthActivity.
 */
public interface Psd2SpendAuthOldInjector {
    void inject(SpendAuthActivity activity);
}
