/*
 * The type generatedComponent() is cast to so it can inject a NotificationPreferenceFragment.
 */
package uk.co.alviro.creditcard.ui.orion.preferences.notification;

public interface NotificationPreferenceFragmentInjector {
  void inject(NotificationPreferenceFragment notificationPreferenceFragment);
}
