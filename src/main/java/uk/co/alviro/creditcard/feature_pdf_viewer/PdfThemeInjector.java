/*
 * Despite the parameter name, stores an AndroidPermissionsProvider in the activity's
 * androidPermissionsProvider field, not a theme.
 */
package uk.co.alviro.creditcard.feature_pdf_viewer;

import permission.AndroidPermissionsProvider;

public abstract class PdfThemeInjector {
  public static void injectTheme(PdfActivity activity, AndroidPermissionsProvider theme) {
    activity.androidPermissionsProvider = theme;
  }
}
