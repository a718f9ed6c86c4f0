package usecase

import javax.inject.Inject
import uk.co.alviro.creditcard.core.repo.StatementDeliveryRepository

/** How the customer's statements are delivered now: on paper or as e-statements. */
class GetStatementDeliveryUseCase @Inject constructor(private val repository: StatementDeliveryRepository) {
    suspend fun execute(input: Unit) = repository.fetchStatementSettings()
}
