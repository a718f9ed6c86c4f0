/*
 * Reports this feature as switched on: isEnabled always returns the constant true.
 */
package uk.co.alviro.creditcard.feature_authentication_compose.sca_authentication.enter_passcode.ui;

public abstract class ScaPasscodeFeatureToggle {

    public static boolean isEnabled() {
        return true;
    }
}
