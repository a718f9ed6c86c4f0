package uk.co.alviro.creditcard.payments;

/**
 * Implemented by the activity component (AppComponent's ActivitySubcomponentImpl, through FeatureHubBinding): injects
 * the members of PaymentsActivity.
 */
public interface PaymentsInjector {
    void injectPaymentsActivity(PaymentsActivity activity);
}
