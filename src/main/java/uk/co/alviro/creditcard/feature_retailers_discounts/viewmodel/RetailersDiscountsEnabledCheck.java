/*
 * A constant switch: isEnabled takes no input and returns true.
 */
package uk.co.alviro.creditcard.feature_retailers_discounts.viewmodel;

public abstract class RetailersDiscountsEnabledCheck {

    public static boolean isEnabled() {
        return true;
    }

}
