/*
 * Stores the given AppThemeProvider, unchanged, in a RetailersDiscountsActivity's theme field.
 */
package uk.co.alviro.creditcard.feature_retailers_discounts;

import uk.co.alviro.library_compose_widgets.theme.AppThemeProvider;

public abstract class RetailersDiscountsActivityBinder{
  public static void injectTheme(RetailersDiscountsActivity arg0, AppThemeProvider theme) {
    arg0.theme = theme;
  }
}
