/*
 * Assigns the given ThemeProvider to the activity's theme field, overwriting any earlier one; a
 * null activity throws NullPointerException.
 */
package uk.co.alviro.creditcard.feature_pay_online.ui;

import uk.co.alviro.library_compose_widgets.theme.ThemeProvider;

public abstract class PayOnlineThemeInjector {
  public static void injectTheme(PayOnlineActivity activity, ThemeProvider theme) {
    activity.theme = theme;
  }
}
