/*
 * Writes the given ThemeProvider into the activity's composeTheme field, overwriting whatever was
 * set before.
 */
package uk.co.alviro.creditcard.feature_alerts_notifications.ui;

import uk.co.alviro.library_compose_widgets.theme.ThemeProvider;

public abstract class AlertsNotificationsThemeBinder {

    public static void injectTheme(AlertsNotificationsActivity activity, ThemeProvider theme) {
        activity.composeTheme = theme;
    }

}
