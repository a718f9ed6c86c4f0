/*
 * Reports whether pay breakdown is enabled; isEnabled always returns true.
 */
package uk.co.alviro.creditcard.accountsummary.pay_breakdown;

public abstract class PayBreakdownFeatureFlags {

    public static boolean isEnabled() {
        return true;
    }
}
