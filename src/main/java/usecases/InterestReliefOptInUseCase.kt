/*
 * Calls the repository's optIn and returns its Boolean result. It is called as useCase(Unit).
 */
package usecases

import uk.co.alviro.creditcard.interest_relief.repository.TorroTraRepository

class InterestReliefOptInUseCase(private val repository: TorroTraRepository) {
    suspend operator fun invoke(params: Unit): Boolean = repository.optIn()
}
