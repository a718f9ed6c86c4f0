package usecases

import approval.ApprovalRequest
import uk.co.alviro.creditcard.core.repo.UserAccountRepository

/** Sends the customer's decision on a pending spend to the server. */
class VerifyPendingAuthorisationTransactionUseCase(private val repository: UserAccountRepository) {
    suspend fun execute(request: ApprovalRequest) =
        repository.updateApprovalStatus(request.transactionId, request.status)
}
