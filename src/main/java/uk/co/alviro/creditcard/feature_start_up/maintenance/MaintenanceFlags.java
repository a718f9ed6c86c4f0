/*
 * isEnabled always returns true and reads no state or settings.
 */
package uk.co.alviro.creditcard.feature_start_up.maintenance;

public abstract class MaintenanceFlags {

    public static boolean isEnabled() {
        return true;
    }
}
