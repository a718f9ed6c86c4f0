/*
 * Static setters that assign a CallSignManager and a ThemeProvider directly to
 * UnboundAuthenticationActivity fields.
 */
package uk.co.alviro.creditcard.feature_authentication_compose.ui;

import uk.co.alviro.creditcard.core.utils.callsign.CallSignManager;
import uk.co.alviro.library_compose_widgets.theme.ThemeProvider;

public abstract class UnboundAuthenticationBinder {

    /**
     * Replaces any earlier callSignManager; the argument is stored without checks, so passing null
     * leaves the field null.
     */
    public static void injectCallSignManager(UnboundAuthenticationActivity activity,
                                             CallSignManager callSignManager) {
        activity.callSignManager = callSignManager;
    }

    /**
     * Sets theme on the activity, overwriting any value set earlier.
     */
    public static void injectTheme(UnboundAuthenticationActivity activity,
                                   ThemeProvider theme) {
        activity.theme = theme;
    }
}
