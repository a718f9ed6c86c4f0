/*
 * Reports Credit Coach eligibility: the permission must be enabled and the session's attempt count
 * must be one of the eligible wallet statuses.
 */
package uk.co.alviro.creditcard.credit_coach.usecase

import permission.PermissionsProvider
import uk.co.alviro.creditcard.core.repo.SessionRepository
import uk.co.alviro.creditcard.credit_coach.summary.CreditCoachWalletStatus

class CreditCoachEligibilityUseCase(
    private val walletRepository: SessionRepository,
    private val permissionsProvider: PermissionsProvider
) {
    suspend fun checkEligibility(update: Unit): Boolean {
        // The update argument is unused, and the wallet check runs only when the permission
        // passes.
        return permissionsProvider.isCreditCoachEnabled() && is_wallet_status_eligible()
    }

    private fun is_wallet_status_eligible(): Boolean {
        return walletRepository.getAttemptCount() in CreditCoachWalletStatus.eligibleStatuses()
    }
}
