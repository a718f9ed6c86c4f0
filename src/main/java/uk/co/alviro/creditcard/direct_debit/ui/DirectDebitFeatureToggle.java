/*
 * Reports this feature as switched on: isEnabled always returns the constant true.
 */
package uk.co.alviro.creditcard.direct_debit.ui;

public abstract class DirectDebitFeatureToggle {

    public static boolean isEnabled() {
        return true;
    }
}
