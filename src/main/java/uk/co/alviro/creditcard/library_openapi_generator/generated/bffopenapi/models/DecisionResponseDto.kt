/*
 * Models a decision payload that Moshi reads and writes. Every property is nullable and defaults
 * to null, and state maps its JSON string onto the nested State enum.
 */
package uk.co.alviro.creditcard.library_openapi_generator.generated.bffopenapi.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

data class DecisionResponseDto (

    @Json(name = "state")
    val state: State? = null,

    @Json(name = "applicationRef")
    val applicationRef: kotlin.String? = null,

    @Json(name = "customerRef")
    val customerRef: kotlin.String? = null,

    @Json(name = "apr")
    val apr: kotlin.Double? = null,

    @Json(name = "creditLimit")
    val creditLimit: kotlin.Double? = null

) {

    /**
    * Values: TECHNICAL_REFERRAL,REJECTED_DUPLICATE_APP,REJECTED,REFERRAL_DOCS_REQUIRED,REFERRAL,ACCEPTED
    */
    @JsonClass(generateAdapter = false)
    enum class State(val value: kotlin.String) {
        @Json(name = "TECHNICAL_REFERRAL") TECHNICAL_REFERRAL("TECHNICAL_REFERRAL"),
        @Json(name = "REJECTED_DUPLICATE_APP") REJECTED_DUPLICATE_APP("REJECTED_DUPLICATE_APP"),
        @Json(name = "REJECTED") REJECTED("REJECTED"),
        @Json(name = "REFERRAL_DOCS_REQUIRED") REFERRAL_DOCS_REQUIRED("REFERRAL_DOCS_REQUIRED"),
        @Json(name = "REFERRAL") REFERRAL("REFERRAL"),
        @Json(name = "ACCEPTED") ACCEPTED("ACCEPTED")
    }

}
