package uk.co.alviro.creditcard.feature_transactions;

/**
 * Implemented by the fragment component (AppComponent's FragmentComponentImpl, through ScreenInterfaceBinding): injects
 * the members of the transactions tab's TransactionsContainerFragment.
 */
public interface TransactionsFragmentInjector {
    void inject(TransactionsContainerFragment fragment);
}
