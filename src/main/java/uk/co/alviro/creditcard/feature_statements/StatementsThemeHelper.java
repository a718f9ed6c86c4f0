/*
 * Writes themeProvider into the activity's theme field with no checks, so a null provider simply
 * replaces the current value.
 */
package uk.co.alviro.creditcard.feature_statements;

import uk.co.alviro.library_compose_widgets.theme.ThemeProvider;

/**
 * Sets the injected theme on {@link StatementsActivity}.
 */
public abstract class StatementsThemeHelper {

    public static void setTheme(
            final StatementsActivity injectedActivity,
            final ThemeProvider themeProvider) {
        injectedActivity.theme = themeProvider;
    }
}
