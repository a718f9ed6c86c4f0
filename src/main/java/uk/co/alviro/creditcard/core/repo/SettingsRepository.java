/*
 * Settings calls as typed suspend functions. fetchPaymentSchedule yields an
 * InterstitialNotification, fetchSettingValue an APIResponse, and setSmsOptIn a list of
 * BannerNotification.
 */
package uk.co.alviro.creditcard.core.repo;

import java.util.List;

import accounts.model.BannerNotification;
import accounts.model.InterstitialNotification;
import kotlin.coroutines.Continuation;
import uk.co.alviro.auth.APIResponse;

public interface SettingsRepository {
   Object fetchPaymentSchedule(Continuation<? super InterstitialNotification> continuation);

   Object fetchSettingValue(String key, Continuation<? super APIResponse> continuation);

   Object setSmsOptIn(boolean optIn, Continuation<? super List<BannerNotification>> continuation);
}
