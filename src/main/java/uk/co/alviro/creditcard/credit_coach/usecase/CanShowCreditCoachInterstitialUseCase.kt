/*
 * Decides whether the Credit Coach interstitial may be shown by combining a permission check, a
 * wallet-status check and a card or consent check. execute works out all three, then checkAll
 * chooses whether the wallet condition must also hold. Failures while reading cards or consent
 * become false rather than exceptions.
 */
package uk.co.alviro.creditcard.credit_coach.usecase

import permission.PermissionsProvider
import uk.co.alviro.android.dataclasses.ActiveCardListData
import uk.co.alviro.creditcard.core.GraphQLException
import uk.co.alviro.creditcard.core.repo.NotificationRepository
import uk.co.alviro.creditcard.core.repo.SessionRepository
import uk.co.alviro.creditcard.credit_coach.repo.CreditCoachRepository
import uk.co.alviro.creditcard.credit_coach.summary.CreditCoachWalletStatus

class CanShowCreditCoachInterstitialUseCase(
    private val cardsRepository: NotificationRepository,
    private val walletRepository: SessionRepository,
    private val creditCoachRepository: CreditCoachRepository,
    private val userPermissions: PermissionsProvider
) {
    @Throws(GraphQLException::class)
    suspend fun execute(checkAll: Boolean): Boolean {

        val isCreditCoachPermitted = userPermissions.isCreditCoachEnabled()
        // getWalletStatus is true for an ineligible status, so this is true only when the status
        // is eligible; it is read even when checkAll is false.
        val walletConditionIsMet = !getWalletStatus()

        val hasActivatedCards = if (userPermissions.isCreditCoachGraphEnabled()) {
            creditCoachRepository.isCreditCoachEnabled()
        } else {
            // Short-circuits, so consent is loaded only when an activated primary card is present.
            containsPrimaryCard() && userDoesNotHaveAccount()
        }

        return if (checkAll) {
            when {
                // Example: permitted with activated cards but an ineligible wallet gives false
                // here, yet true in the branch below.
                isCreditCoachPermitted && walletConditionIsMet && hasActivatedCards -> true
                else -> false
            }
        } else {
            when {
                isCreditCoachPermitted && hasActivatedCards -> true
                else -> false
            }
        }
    }

    private suspend fun containsPrimaryCard(): Boolean {
        return try {
            val activeCards = cardsRepository.updateMarketingPreference(true) as ActiveCardListData
            activeCards.containsActivatedPrimaryCard()
        } catch (e: Exception) {
            false
        }
    }

    // True when the wallet status is not one of the statuses eligible for Credit Coach
    private fun getWalletStatus(): Boolean {
        return walletRepository.getAttemptCount() !in CreditCoachWalletStatus.eligibleStatuses()
    }

    private suspend fun userDoesNotHaveAccount(): Boolean {
        return try {
            val consentStatus =
                creditCoachRepository.loadCreditCoach(force = true)
            consentStatus.isConsentUnanswered()
        } catch (e: Exception) {
            false
        }
    }
}
