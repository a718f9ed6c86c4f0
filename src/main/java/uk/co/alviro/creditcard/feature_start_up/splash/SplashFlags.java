/*
 * isEnabled returns true on every call; no input can change that.
 */
package uk.co.alviro.creditcard.feature_start_up.splash;

public abstract class SplashFlags {

    public static boolean isEnabled() {
        return true;
    }
}
