/*
 * Static helper that assigns the given theme provider to a MoreMenuFragment's theme field, with no
 * state of its own.
 */
package uk.co.alviro.creditcard.more_screen.ui;

import uk.co.alviro.library_compose_widgets.theme.AppThemeProvider;

public abstract class MoreMenuFragmentThemeInjector {
  public static void injectTheme(MoreMenuFragment moreMenuFragment,
      AppThemeProvider themeProvider) {
    moreMenuFragment.theme = themeProvider;
  }
}
