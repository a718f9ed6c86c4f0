/*
 * One static switch whose isEnabled check always answers true here.
 */
package uk.co.alviro.creditcard.feature_authentication_compose.unbound_authentication.select_phone.ui;

public abstract class SelectPhoneScreenFlags {

    public static boolean isEnabled() {
        return true;
    }
}
