/*
 * Lists the decision outcomes a decision response can carry. Each JSON name equals its constant
 * name, and Moshi rejects any other string.
 */
package uk.co.alviro.bff_rest.dataclasses

import com.squareup.moshi.Json

@Suppress("EnumEntryName")
enum class DecisionState{
    @Json(name = "ACCEPTED")
    ACCEPTED,
    @Json(name = "REFERRAL_DOCS_REQUIRED")
    REFERRAL_DOCS_REQUIRED,
    @Json(name = "REFERRAL")
    REFERRAL,
    @Json(name = "REJECTED_DUPLICATE_APP")
    REJECTED_DUPLICATE_APP,
    @Json(name = "REJECTED")
    REJECTED,
    @Json(name = "TECHNICAL_REFERRAL")
    TECHNICAL_REFERRAL
}
