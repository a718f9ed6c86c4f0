/*
 * isEnabled() returns a fixed true, with no stored or computed state behind it.
 */
package uk.co.alviro.creditcard.mycard.ui;

public abstract class CardActivationFeatureFlags {


    public static boolean isEnabled() {
        return true;
    }
}
