/*
 * Holds one quote result for JSON exchange; nullable fields may be absent or null, the rest are
 * required.
 */
package uk.co.alviro.bff_rest.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QuoteResponse(
    val state: QuoteState,
    val applicationRef: String?,
    val customerRef: String?,
    val isApplicantOver75: Boolean,
    val creditLimit: Int?,
    val apr: Int?,
    val modifiedDate: String,
)
