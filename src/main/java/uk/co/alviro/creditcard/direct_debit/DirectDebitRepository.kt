package uk.co.alviro.creditcard.direct_debit

import app.directdebit.DirectDebitAccountDetails
import app.directdebit.SetUpDirectDebitRequest
import uk.co.alviro.android.dataclasses.DDSetUpResponseData
import uk.co.alviro.android.dataclasses.ValidateDirectDebitData

/** Setting up a direct debit: the account's details, the bank details' check and the set-up itself. */
interface DirectDebitRepository {
    suspend fun validateDirectDebit(data: ValidateDirectDebitData): Boolean

    suspend fun getAccountDetails(): DirectDebitAccountDetails?

    suspend fun setUpDirectDebit(request: SetUpDirectDebitRequest): DDSetUpResponseData
}
