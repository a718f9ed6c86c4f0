/*
 * isEnabled() returns a fixed true, with no stored or computed state behind it.
 */
package uk.co.alviro.creditcard.more_screen.ui;

public abstract class MoreMenuFeatureFlags {


    public static boolean isEnabled() {
        return true;
    }
}
