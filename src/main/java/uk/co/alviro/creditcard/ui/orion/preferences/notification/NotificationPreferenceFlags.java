/*
 * Static flag check: isEnabled takes no input and always returns true.
 */
package uk.co.alviro.creditcard.ui.orion.preferences.notification;

public abstract class NotificationPreferenceFlags {
  public static boolean isEnabled() {
    return true;
  }
}
