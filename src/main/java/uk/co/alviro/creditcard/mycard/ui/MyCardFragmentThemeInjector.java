/*
 * Static helper that assigns the given theme provider to a MyCardFragment's theme field, with no
 * state of its own.
 */
package uk.co.alviro.creditcard.mycard.ui;

import uk.co.alviro.library_compose_widgets.theme.AppThemeProvider;

public abstract class MyCardFragmentThemeInjector {
  public static void injectTheme(MyCardFragment myCardFragment,
      AppThemeProvider themeProvider) {
    myCardFragment.theme = themeProvider;
  }
}
