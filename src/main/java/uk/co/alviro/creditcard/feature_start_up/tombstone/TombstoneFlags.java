/*
 * Always answers true from isEnabled, with nothing stored or checked.
 */
package uk.co.alviro.creditcard.feature_start_up.tombstone;

public abstract class TombstoneFlags {

    public static boolean isEnabled() {
        return true;
    }
}
