/*
 * Asks the repository whether the direct-debit data is valid and returns its Boolean answer as it
 * is.
 */
package usecase

import uk.co.alviro.android.dataclasses.ValidateDirectDebitData
import uk.co.alviro.creditcard.direct_debit.DirectDebitRepository

class ValidateDirectDebitUseCase(private val repository: DirectDebitRepository) {
    suspend fun execute(data: ValidateDirectDebitData): Boolean = repository.validateDirectDebit(data)
}
