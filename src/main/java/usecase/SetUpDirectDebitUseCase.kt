/*
 * Sets up a direct debit by handing the request to the repository and returning its response
 * unchanged.
 */
package usecase

import app.directdebit.SetUpDirectDebitRequest
import uk.co.alviro.android.dataclasses.DDSetUpResponseData
import uk.co.alviro.creditcard.direct_debit.DirectDebitRepository

class SetUpDirectDebitUseCase(private val repository: DirectDebitRepository) {
    /**
     * The request is passed on without checks.
     */
    suspend fun execute(request: SetUpDirectDebitRequest): DDSetUpResponseData = repository.setUpDirectDebit(request)
}
