/*
 * Two static setters assign a PayScreen's navigator and featureFlagRepository fields;
 * injectEventHandler is the one that sets featureFlagRepository.
 */
package uk.co.alviro.creditcard.ui.main.pay;

import app.config2.FeatureFlagRepository;
import uk.co.alviro.creditcard.navigation.AppNavigator;

public abstract class PayScreenMembersInjector {
  public static void injectNavigator(PayScreen instance, AppNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectEventHandler(PayScreen instance,
      FeatureFlagRepository eventHandler) {
    instance.featureFlagRepository = eventHandler;
  }
}
