/*
 * A single switch with no state, reported as enabled on every call.
 */
package uk.co.alviro.creditcard.feature_authentication_compose.unbound_authentication.enter_passcode.ui;

public abstract class PasscodeScreenFlags {

    public static boolean isEnabled() {
        return true;
    }
}
