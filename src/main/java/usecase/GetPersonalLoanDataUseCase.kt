/*
 * Reads the personal loan data from the repository and passes on its result unchanged.
 */
package usecase

import accounts.model.PersonalLoanData
import uk.co.alviro.creditcard.loans.domain.PersonalLoansRepository

class GetPersonalLoanDataUseCase(private val repository: PersonalLoansRepository) {
    /**
     * params is not used.
     */
    suspend fun execute(params: Unit): PersonalLoanData = repository.getPersonalLoansData()
}
