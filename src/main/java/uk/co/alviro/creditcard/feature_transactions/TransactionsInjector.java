package uk.co.alviro.creditcard.feature_transactions;

/**
 * Implemented by the activity component (AppComponent's ActivitySubcomponentImpl, through FeatureHubBinding): injects
 * the members of TransactionsActivity.
 */
public interface TransactionsInjector {
    void injectMembers(TransactionsActivity activity);
}
