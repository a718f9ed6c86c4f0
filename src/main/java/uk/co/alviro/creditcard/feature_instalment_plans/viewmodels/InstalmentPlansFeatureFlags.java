/*
 * isEnabled returns true unconditionally; no input or state affects it.
 */
package uk.co.alviro.creditcard.feature_instalment_plans.viewmodels;

public abstract class InstalmentPlansFeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}
