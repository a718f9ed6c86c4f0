package uk.co.alviro.creditcard.accountsummary.balance_breakdown;

/**
 * Implemented by the component returned from generatedComponent(); injectFragment casts that component to this
 * type.
 */
public interface BalanceBreakdownInjector {
    void injectBalanceBreakdownFragment(BalanceBreakdownFragment fragment);
}
