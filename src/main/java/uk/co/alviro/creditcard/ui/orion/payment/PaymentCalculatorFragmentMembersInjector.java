/*
 * Static setters assign a PaymentCalculatorFragment's navigator and permissionsProvider fields in
 * place. injectCalculatorHelper is the one that fills permissionsProvider.
 */
package uk.co.alviro.creditcard.ui.orion.payment;

import permission.PermissionsProvider;
import uk.co.alviro.creditcard.navigation.AppNavigator;

public abstract class PaymentCalculatorFragmentMembersInjector {
  public static void injectNavigator(PaymentCalculatorFragment instance, AppNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectCalculatorHelper(PaymentCalculatorFragment instance,
      PermissionsProvider advancedPaymentsHelper) {
    instance.permissionsProvider = advancedPaymentsHelper;
  }
}
