/*
 * Static setters that each assign one dependency directly to a ViewCardFragment field, storing the
 * argument as given.
 */
package uk.co.alviro.creditcard.ui.orion.view_card;

import uk.co.alviro.creditcard.navigation.AppNavigator;

import permission.PermissionsProvider;

import support.FingerprintCipherManager;

public abstract class ViewCardFieldInjections {
  /**
   * Writes the FingerprintCipherManager argument to the biometricComponent field.
   */
  public static void setCardPresenter(ViewCardFragment instance,
      FingerprintCipherManager biometricComponent) {
    instance.biometricComponent = biometricComponent;
  }

  public static void setNavigator(ViewCardFragment instance, AppNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void setDetailsProvider(ViewCardFragment instance,
      PermissionsProvider userPermissions) {
    instance.userPermissions = userPermissions;
  }
}
