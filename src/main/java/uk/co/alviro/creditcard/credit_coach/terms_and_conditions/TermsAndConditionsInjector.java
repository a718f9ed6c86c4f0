package uk.co.alviro.creditcard.credit_coach.terms_and_conditions;

/**
 * Implemented by the activity component (AppComponent's ActivitySubcomponentImpl, through FeatureHubBinding): injects
 * the members of CreditCoachRegisterTermsConditionsActivity.
 */
public interface TermsAndConditionsInjector {
    void injectMembers(CreditCoachRegisterTermsConditionsActivity activity);
}
