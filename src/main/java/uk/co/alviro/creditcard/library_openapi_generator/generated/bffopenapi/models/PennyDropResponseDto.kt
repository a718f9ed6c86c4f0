/*
 * Moshi-mapped response body whose four fields are all nullable and default to null, so callers
 * must treat any of them as possibly missing. The state field is read through the nested enum.
 */
package uk.co.alviro.creditcard.library_openapi_generator.generated.bffopenapi.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

data class PennyDropResponseDto(

    @Json(name = "state")
    val state: State? = null,

    @Json(name = "authId")
    val authId: kotlin.String? = null,

    @Json(name = "journeyId")
    val journeyId: kotlin.String? = null,

    @Json(name = "remainingPasscodes")
    val remainingPasscodes: kotlin.Int? = null

) {

    /**
    * Values: INITIATED,NO_MORE_CODES,INVALID_BANK_DETAILS,FAILED,ERROR,AUTHENTICATED,TOO_MANY_BANK_ACCOUNTS,NOT_ALLOWED
    */
    @JsonClass(generateAdapter = false)
    enum class State(val value: kotlin.String) {
        @Json(name = "INITIATED") INITIATED("INITIATED"),
        @Json(name = "NO_MORE_CODES") NO_MORE_CODES("NO_MORE_CODES"),
        @Json(name = "INVALID_BANK_DETAILS") INVALID_BANK_DETAILS("INVALID_BANK_DETAILS"),
        @Json(name = "FAILED") FAILED("FAILED"),
        @Json(name = "ERROR") ERROR("ERROR"),
        @Json(name = "AUTHENTICATED") AUTHENTICATED("AUTHENTICATED"),
        @Json(name = "TOO_MANY_BANK_ACCOUNTS") TOO_MANY_BANK_ACCOUNTS("TOO_MANY_BANK_ACCOUNTS"),
        @Json(name = "NOT_ALLOWED") NOT_ALLOWED("NOT_ALLOWED")
    }

}
