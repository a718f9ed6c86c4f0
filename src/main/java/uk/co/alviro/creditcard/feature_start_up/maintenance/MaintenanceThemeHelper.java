/*
 * Stores the given ThemeProvider in the activity's theme field; a null provider is stored as is,
 * and a null activity throws NullPointerException.
 */
package uk.co.alviro.creditcard.feature_start_up.maintenance;

import uk.co.alviro.library_compose_widgets.theme.ThemeProvider;

/**
 * Sets the injected theme on {@link MaintenanceActivity}.
 */
public abstract class MaintenanceThemeHelper {

    public static void setTheme(
            final MaintenanceActivity injectedActivity,
            final ThemeProvider themeProvider) {
        injectedActivity.theme = themeProvider;
    }
}
