/*
 * Keeps one static switch; isEnabled returns true on every call.
 */
package uk.co.alviro.creditcard.feature_authentication_compose.warning.ui;

public abstract class WarningScreenFlags {

    public static boolean isEnabled() {
        return true;
    }
}
