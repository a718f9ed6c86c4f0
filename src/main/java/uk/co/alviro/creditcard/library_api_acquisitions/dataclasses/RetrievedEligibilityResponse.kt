/*
 * Moshi-parsed eligibility result with offered rate, limit, an optional application reference and
 * age flag.
 */
package uk.co.alviro.creditcard.library_api_acquisitions.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class RetrievedEligibilityResponse(
    val apr: Float,
    val creditLimit: Float,
    val applicationRef: String?,
    val isApplicantOver75: Boolean
)
