/*
 * Reports this feature as switched on: isEnabled always returns the constant true.
 */
package uk.co.alviro.creditcard.feature_authentication_compose.ui;

public abstract class AuthenticationUiFeatureToggle {

    public static boolean isEnabled() {
        return true;
    }
}
