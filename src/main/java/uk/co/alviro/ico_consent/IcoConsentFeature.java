/*
 * Feature switch whose isEnabled always answers true, with no condition checked.
 */
package uk.co.alviro.ico_consent;

public abstract class IcoConsentFeature {
    public static boolean isEnabled() {
        return true;
    }
}
