/*
 * Static setters that assign four PayFragment fields in place, one per call, with no checks and no
 * order between them. The names don't follow the fields: injectPayHelper fills appStateProvider,
 * injectThemeProvider fills theme, and injectPayFlow fills configStore.
 */
package uk.co.alviro.creditcard.ui.main.pay;

import app.viewmodel.AppState2;
import permission.PermissionsProvider;
import uk.co.alviro.creditcard.navigation.AppNavigator;
import uk.co.alviro.library_compose_widgets.theme.ThemeProvider;

public abstract class PayFragmentMembersInjector {
  public static void injectPayHelper(PayFragment instance, AppState2 payHelper) {
    instance.appStateProvider = payHelper;
  }

  public static void injectNavigator(PayFragment instance, AppNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectThemeProvider(PayFragment instance, ThemeProvider themeProvider) {
    instance.theme = themeProvider;
  }

  public static void injectPayFlow(PayFragment instance, PermissionsProvider payFlow) {
    instance.configStore = payFlow;
  }
}
