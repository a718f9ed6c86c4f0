/*
 * Reports the feature as available; isEnabled returns true on every call.
 */
package uk.co.alviro.creditcard.feature_retailers_discounts.viewmodel;

public abstract class RetailersDiscountsAvailableCheck {

    public static boolean isEnabled() {
        return true;
    }
}
