package notification

import accounts.model.InterstitialNotification
import uk.co.alviro.creditcard.core.repo.SettingsRepository

/** The interstitial the server has for the customer after sign-in, if any. */
class GetInterstitialNotificationUseCase(private val settingsRepository: SettingsRepository) {
    suspend fun execute(param: Unit): InterstitialNotification? = settingsRepository.fetchPaymentSchedule()
}
