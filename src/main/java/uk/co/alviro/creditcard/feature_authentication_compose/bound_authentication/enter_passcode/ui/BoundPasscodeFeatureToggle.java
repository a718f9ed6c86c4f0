/*
 * Reports this feature as switched on: isEnabled always returns the constant true.
 */
package uk.co.alviro.creditcard.feature_authentication_compose.bound_authentication.enter_passcode.ui;

public abstract class BoundPasscodeFeatureToggle {

    public static boolean isEnabled() {
        return true;
    }
}
