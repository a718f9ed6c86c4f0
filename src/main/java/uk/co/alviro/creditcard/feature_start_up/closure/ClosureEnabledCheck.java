/*
 * isEnabled ignores all state and returns true for every caller.
 */
package uk.co.alviro.creditcard.feature_start_up.closure;

public abstract class ClosureEnabledCheck {

    public static boolean isEnabled() {
        return true;
    }
}
