/*
 * Reports whether balance breakdown is enabled; isEnabled always returns true.
 */
package uk.co.alviro.creditcard.accountsummary.balance_breakdown;

public abstract class BalanceBreakdownFeatureFlags {

    public static boolean isEnabled() {
        return true;
    }
}
