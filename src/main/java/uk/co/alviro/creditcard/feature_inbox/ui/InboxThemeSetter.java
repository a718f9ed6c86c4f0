/*
 * Stores the given ThemeProvider reference directly in the activity's theme field, with no check,
 * so null is stored as given.
 */
package uk.co.alviro.creditcard.feature_inbox.ui;

import uk.co.alviro.library_compose_widgets.theme.ThemeProvider;

public abstract class InboxThemeSetter {

    public static void setTheme(InboxActivity activity, ThemeProvider theme) {
        activity.theme = theme;
    }
}
