/*
 * Holds one switch; isEnabled always answers true and keeps no state.
 */
package uk.co.alviro.creditcard.feature_authentication_compose.unbound_authentication.enter_otp.ui;

public abstract class OtpScreenFlags {

    public static boolean isEnabled() {
        return true;
    }
}
