/*
 * Suspend fetch of notification settings and an update of the marketing preference.
 */
package uk.co.alviro.creditcard.core.repo;

import kotlin.coroutines.Continuation;

public interface NotificationRepository {
   Object fetchNotificationSettings(Continuation continuation);

   Object updateMarketingPreference(boolean optIn, Continuation continuation);
}
