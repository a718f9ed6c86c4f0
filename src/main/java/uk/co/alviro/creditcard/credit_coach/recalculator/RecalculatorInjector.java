package uk.co.alviro.creditcard.credit_coach.recalculator;

/**
 * Implemented by the activity component (AppComponent's ActivitySubcomponentImpl, through FeatureHubBinding): injects
 * the members of CreditCoachRepaymentCalculatorActivity.
 */
public interface RecalculatorInjector {
    void inject(CreditCoachRepaymentCalculatorActivity activity);
}
