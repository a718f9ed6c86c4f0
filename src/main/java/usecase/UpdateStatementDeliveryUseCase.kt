/*
 * Forwards a change to statement delivery to a repository that is injected through the
 * constructor.
 */
package usecase

import javax.inject.Inject
import uk.co.alviro.android.dataclasses.UpdateStatementsDeliveryRequest
import uk.co.alviro.creditcard.core.repo.StatementDeliveryRepository

/** Changes how the customer's statements are delivered. */
class UpdateStatementDeliveryUseCase @Inject constructor(private val repository: StatementDeliveryRepository) {
    /**
     * The return type is inferred from updateStatementsDelivery, so the caller gets whatever the
     * repository returns.
     */
    suspend fun execute(request: UpdateStatementsDeliveryRequest) = repository.updateStatementsDelivery(request)
}
