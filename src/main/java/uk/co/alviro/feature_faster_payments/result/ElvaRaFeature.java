/*
 * Feature switch whose isEnabled always returns true, with no condition checked.
 */
package uk.co.alviro.feature_faster_payments.result;

public abstract class ElvaRaFeature {
    public static boolean isEnabled() {
        return true;
    }
}
