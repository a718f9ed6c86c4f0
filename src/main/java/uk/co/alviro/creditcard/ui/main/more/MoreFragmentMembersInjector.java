/*
 * Static setters that write a MoreFragment's fields directly, one dependency per call, with no
 * null checks. The fields must be non-private for these assignments to compile. Method names don't
 * match the fields they fill: injectAppState sets environmentConfiguration, and
 * injectPreferenceProvider sets userPermissions.
 */
package uk.co.alviro.creditcard.ui.main.more;

import app.config2.FeatureFlagRepository;
import uk.co.alviro.creditcard.app.MoreFragmentFactory;
import uk.co.alviro.creditcard.app.navigation.BrandNavigator;
import uk.co.alviro.creditcard.navigation.AppNavigator;

public abstract class MoreFragmentMembersInjector {
  public static void injectNavigationHelper(MoreFragment instance, BrandNavigator navigationHelper) {
    instance.brandNavigator = navigationHelper;
  }

  public static void injectAppState(MoreFragment instance, MoreFragmentFactory appState) {
    instance.environmentConfiguration = appState;
  }

  public static void injectNavigator(MoreFragment instance, AppNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectPreferenceProvider(MoreFragment instance,
      FeatureFlagRepository preferenceProvider) {
    instance.userPermissions = preferenceProvider;
  }
}
