package uk.co.alviro.creditcard.credit_coach;

/**
 * Implemented by the activity component (AppComponent's ActivitySubcomponentImpl, through FeatureHubBinding): injects
 * the members of CreditCoachInterstitialActivity.
 */
public interface CreditCoachDetailsInjector {
    void inject(CreditCoachInterstitialActivity activity);
}
