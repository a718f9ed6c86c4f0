/*
 * Holds a quote decision decoded with Moshi: each @Json name maps a JSON key to one property, and
 * the nested State enum gives the outcome.
 */
package uk.co.alviro.creditcard.library_openapi_generator.generated.bffopenapi.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

/**
 * Every property is nullable and defaults to null, so any key missing from the JSON leaves that
 * property null instead of failing the decode.
 */
data class QuoteResponseDto(

    @Json(name = "state")
    val state: State? = null,

    @Json(name = "customerRef")
    val customerRef: String? = null,

    @Json(name = "applicationRef")
    val applicationRef: String? = null,

    @Json(name = "creditLimit")
    val creditLimit: Double? = null,

    @Json(name = "apr")
    val apr: Double? = null,

    @Json(name = "modifiedDate")
    val modifiedDate: OffsetDateTime? = null,

    @Json(name = "isApplicantOver75")
    val isApplicantOver75: Boolean? = null
) {

    @JsonClass(generateAdapter = false)
    enum class State(val value: String) {
        @Json(name = "ACCEPTED") ACCEPTED("ACCEPTED"),
        @Json(name = "ACCEPTED_DOWNSELL") ACCEPTED_DOWNSELL("ACCEPTED_DOWNSELL"),
        @Json(name = "REFERRAL") REFERRAL("REFERRAL"),
        @Json(name = "REJECTED_DUPLICATE_APP") REJECTED_DUPLICATE_APP("REJECTED_DUPLICATE_APP"),
        @Json(name = "REJECTED") REJECTED("REJECTED"),
        @Json(name = "TECHNICAL_REFERRAL") TECHNICAL_REFERRAL("TECHNICAL_REFERRAL")
    }
}
