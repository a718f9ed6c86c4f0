package uk.co.alviro.creditcard.loans;

/**
 * Implemented by the activity component (AppComponent's ActivitySubcomponentImpl, through FeatureHubBinding): injects
 * the members of PersonalLoanActivity.
 */
public interface LoansInjector {
    void inject(PersonalLoanActivity activity);
}
