/*
 * Writes the given ThemeProvider into the activity's theme field, replacing any earlier value.
 */
package uk.co.alviro.creditcard.direct_debit.ui;

import uk.co.alviro.library_compose_widgets.theme.ThemeProvider;

public abstract class DirectDebitThemeBinder {

    public static void injectTheme(DirectDebitActivity activity, ThemeProvider theme) {
        activity.theme = theme;
    }

}
