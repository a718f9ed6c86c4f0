/*
 * Lists the possible outcomes of a quote; each @Json name equals its constant, so JSON text must
 * match one of these six exactly.
 */
package uk.co.alviro.bff_rest.dataclasses

import com.squareup.moshi.Json

enum class QuoteState {
    @Json(name = "ACCEPTED")
    ACCEPTED,

    @Json(name = "ACCEPTED_DOWNSELL")
    ACCEPTED_DOWNSELL,

    @Json(name = "REFERRAL")
    REFERRAL,

    @Json(name = "REJECTED_DUPLICATE_APP")
    REJECTED_DUPLICATE_APP,

    @Json(name = "REJECTED")
    REJECTED,

    @Json(name = "TECHNICAL_REFERRAL")
    TECHNICAL_REFERRAL,
}
