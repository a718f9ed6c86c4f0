package uk.co.alviro.creditcard.carbon_calculator.ui;

/**
 * Implemented by the activity component (AppComponent's ActivitySubcomponentImpl, through FeatureHubBinding): injects
 * the members of CarbonCalculatorActivity.
 */
public interface CarbonCalculatorInjector {
    void inject(CarbonCalculatorActivity activity);
}
