/*
 * Carries one tracking event: a required Type and an optional retail string, which defaults to
 * null when omitted.
 */
package uk.co.alviro.creditcard.library_openapi_generator.generated.bffopenapi.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

data class OffersTrackRequestData(
    @Json(name = "type")
    val type: Type,
    @Json(name = "retail")
    val retail: kotlin.String? = null,
) {
    @JsonClass(generateAdapter = false)
    enum class Type(val value: kotlin.String) {
        @Json(name = "SCREEN_VIEWED") SCREEN_VIEWED("SCREEN_VIEWED"),
        @Json(name = "CTA_CLICKED") CTA_CLICKED("CTA_CLICKED"),
    }

}
