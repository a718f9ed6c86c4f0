/*
 * Stores the given ThemeProvider in the activity's theme field, replacing any earlier value; a
 * null activity throws NullPointerException.
 */
package uk.co.alviro.creditcard.feature_instalment_plans;

import uk.co.alviro.library_compose_widgets.theme.ThemeProvider;

public abstract class InstalmentPlansThemeInjector {
  public static void injectTheme(InstalmentPlansActivity activity, ThemeProvider theme) {
    activity.theme = theme;
  }
}
