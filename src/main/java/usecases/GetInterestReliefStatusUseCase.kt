/*
 * Reads the interest relief status from the repository. Because invoke is an operator, callers run
 * it as useCase(Unit).
 */
package usecases

import uk.co.alviro.creditcard.interest_relief.model.TorroTraStatus
import uk.co.alviro.creditcard.interest_relief.repository.TorroTraRepository

class GetInterestReliefStatusUseCase(private val repository: TorroTraRepository) {
    suspend operator fun invoke(params: Unit): TorroTraStatus = repository.getStatus()
}
