/*
 * Writes the supplied AppThemeProvider into the given ClosureActivity's theme field.
 */
package uk.co.alviro.creditcard.feature_start_up.closure;

import uk.co.alviro.library_compose_widgets.theme.AppThemeProvider;

public abstract class ClosureBinder{
  public static void injectTheme(ClosureActivity arg0, AppThemeProvider theme) {
    arg0.theme = theme;
  }
}
