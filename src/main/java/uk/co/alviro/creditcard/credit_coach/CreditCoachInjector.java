package uk.co.alviro.creditcard.credit_coach;

/**
 * Implemented by the activity component (AppComponent's ActivitySubcomponentImpl, through FeatureHubBinding): injects
 * the members of CreditCoachEligibilityActivity.
 */
public interface CreditCoachInjector {
    void injectMembers(CreditCoachEligibilityActivity activity);
}
