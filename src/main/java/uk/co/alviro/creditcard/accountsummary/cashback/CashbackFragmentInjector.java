package uk.co.alviro.creditcard.accountsummary.cashback;

/**
 * Implemented by the component returned from generatedComponent(); CashbackHiltFragment casts to it.
 */
public interface CashbackFragmentInjector {
    void injectCashbackFragment(CashbackFragment fragment);
}
