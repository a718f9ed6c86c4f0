package usecase

import app.directdebit.DirectDebitAccountDetails
import uk.co.alviro.creditcard.direct_debit.DirectDebitRepository

/** The account details the direct-debit screens show: name, boost amount, brand and bank. */
class AccountDetailsUseCase(private val repository: DirectDebitRepository) {
    suspend fun execute(params: Unit): DirectDebitAccountDetails =
        checkNotNull(repository.getAccountDetails()) { "No account details" }
}
