/*
 * Reports whether cashback is enabled; isEnabled always returns true.
 */
package uk.co.alviro.creditcard.accountsummary.cashback;

public abstract class CashbackFeatureFlags {

    public static boolean isEnabled() {
        return true;
    }
}
