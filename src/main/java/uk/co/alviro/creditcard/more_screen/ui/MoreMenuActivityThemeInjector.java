/*
 * Static helper that assigns the given theme provider to a MoreMenuActivity's theme field, with no
 * state of its own.
 */
package uk.co.alviro.creditcard.more_screen.ui;

import uk.co.alviro.library_compose_widgets.theme.AppThemeProvider;

public abstract class MoreMenuActivityThemeInjector {
  public static void injectTheme(MoreMenuActivity moreMenuActivity,
      AppThemeProvider themeProvider) {
    moreMenuActivity.theme = themeProvider;
  }
}
