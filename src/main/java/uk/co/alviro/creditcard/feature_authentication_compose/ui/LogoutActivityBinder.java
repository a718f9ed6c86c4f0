/*
 * Static setters that write injected values straight into LogoutActivity fields; each call
 * overwrites the previous value.
 */
package uk.co.alviro.creditcard.feature_authentication_compose.ui;

import uk.co.alviro.library_compose_widgets.theme.ThemeProvider;

public abstract class LogoutActivityBinder {

    /**
     * The RemoteConfig argument is stored in the viewModelFactory field unchanged.
     */
    public static void injectLogoutDependency(LogoutActivity activity,
                                              permission.RemoteConfig viewModelFactory) {
        activity.viewModelFactory = viewModelFactory;
    }

    public static void injectTheme(LogoutActivity activity, ThemeProvider theme) {
        activity.theme = theme;
    }
}
