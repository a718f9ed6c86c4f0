/*
 * Static setters that each write one value straight into a field of an
 * FPPaymentPendingFallbackFragment; they share no state and can run in any order.
 */
package uk.co.alviro.feature_faster_payments.fragments;

import app.viewmodel.AppState2;

import permission.PermissionsProvider;

import uk.co.alviro.creditcard.navigation.AppNavigator;

public abstract class FPPaymentPendingFallbackFragmentMembers {
  /**
   * Stores the given AppState2 in the fragment's appStateProvider field.
   */
  public static void setEventTracker(FPPaymentPendingFallbackFragment fPPaymentPendingFallbackFragment, AppState2 appState2) {
    fPPaymentPendingFallbackFragment.appStateProvider = appState2;
  }

  public static void setNavigator(FPPaymentPendingFallbackFragment fPPaymentPendingFallbackFragment, AppNavigator appNavigator) {
    fPPaymentPendingFallbackFragment.navigator = appNavigator;
  }

  public static void setConfig(FPPaymentPendingFallbackFragment fPPaymentPendingFallbackFragment, PermissionsProvider permissionsProvider) {
    fPPaymentPendingFallbackFragment.permissionsProvider = permissionsProvider;
  }
}
