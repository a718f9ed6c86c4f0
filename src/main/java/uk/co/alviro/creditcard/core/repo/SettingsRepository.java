package uk.co.alviro.creditcard.core.repo;

import kotlin.coroutines.Continuation;

/**
 * All methods suspend. fetchSettingValue looks up a single value by key.
 */
public interface SettingsRepository {
   Object fetchPaymentSchedule(Continuation continuation);

   Object fetchSettingValue(String key, Continuation continuation);

   Object setSmsOptIn(boolean optIn, Continuation continuation);
}
