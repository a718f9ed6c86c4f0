/*
 * Maps each response substate to the JSON string Moshi reads and writes for it through @Json
 * names. The response adapter treats this field as optional, so it may be null.
 */
package uk.co.alviro.creditcard.library_api_acquisitions.dataclasses

import com.squareup.moshi.Json

enum class SendPennyDropCodeResponseSubState {
    @Json(name = "")
    EMPTY,

    @Json(name = "invalidBankAccount")
    INVALID_BANK_ACCOUNT,

    @Json(name = "invalidBankDetails")
    INVALID_BANK_DETAILS,

    @Json(name = "noChangeYet")
    NO_CHANGE_YET,

    @Json(name = "noChange")
    NO_CHANGE,

    @Json(name = "noMoreAccounts")
    NO_MORE_ACCOUNTS,

    @Json(name = "noMoreCodes")
    NO_MORE_CODES,
}
