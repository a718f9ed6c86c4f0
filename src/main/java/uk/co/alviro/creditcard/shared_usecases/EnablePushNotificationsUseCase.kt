/*
 * Passes the flag to the account repository. When the result has a customerNumber2, that number is
 * registered for marketing push notifications. Repository errors propagate to the caller.
 */
package uk.co.alviro.creditcard.shared_usecases

import support.MarketingPushNotifications
import uk.co.alviro.creditcard.core.repo.UserAccountRepository

class EnablePushNotificationsUseCase(
    private val accountRepository: UserAccountRepository,
    private val marketingPushNotifications: MarketingPushNotifications,
) {
    suspend fun execute(enable: Boolean) {
        accountRepository.setDirectDebitEnabled(enable).customerNumber2?.let {
            marketingPushNotifications.register(customerNumber = it)
        }
    }
}
