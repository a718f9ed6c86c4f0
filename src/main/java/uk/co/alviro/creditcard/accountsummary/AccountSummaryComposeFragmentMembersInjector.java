/*
 * Static helper that sets the compose fragment's theme field to the given ThemeProvider, replacing
 * any earlier value.
 */
package uk.co.alviro.creditcard.accountsummary;

import uk.co.alviro.library_compose_widgets.theme.ThemeProvider;

public abstract class AccountSummaryComposeFragmentMembersInjector {
    public static void injectTheme(AccountSummaryComposeFragment instance, ThemeProvider theme) {
        instance.theme = theme;
    }
}
