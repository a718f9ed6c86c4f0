package uk.co.alviro.creditcard.credit_coach;

/**
 * Implemented by the activity component (AppComponent's ActivitySubcomponentImpl, through FeatureHubBinding): injects
 * the members of CreditCoachEntryActivity.
 */
public interface CreditCoachSummaryInjector {
    void inject(CreditCoachEntryActivity activity);
}
