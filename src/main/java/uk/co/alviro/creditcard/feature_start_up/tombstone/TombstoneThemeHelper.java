/*
 * Assigns themeProvider to the theme field of the given activity, overwriting any earlier value;
 * passing a null activity throws NullPointerException.
 */
package uk.co.alviro.creditcard.feature_start_up.tombstone;

import uk.co.alviro.library_compose_widgets.theme.ThemeProvider;

/**
 * Sets the injected theme on {@link TombstoneActivity}.
 */
public abstract class TombstoneThemeHelper {

    public static void setTheme(
            final TombstoneActivity injectedActivity,
            final ThemeProvider themeProvider) {
        injectedActivity.theme = themeProvider;
    }
}
