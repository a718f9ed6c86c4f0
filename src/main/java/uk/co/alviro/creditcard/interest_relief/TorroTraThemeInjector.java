/*
 * Assigns the given ThemeProvider to TorroTraActivity's theme field, which onCreate needs before
 * composing.
 */
package uk.co.alviro.creditcard.interest_relief;

import uk.co.alviro.library_compose_widgets.theme.ThemeProvider;

public abstract class TorroTraThemeInjector {
  public static void injectTheme(TorroTraActivity activity, ThemeProvider theme) {
    activity.theme = theme;
  }
}
