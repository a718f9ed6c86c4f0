/*
 * Holds a login result: state, an optional subState, applicant and eligibility data, and an
 * optional analyticsIdentifier.
 */
package uk.co.alviro.creditcard.library_api_acquisitions.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApplicantLoginResponse(
    val state: String,
    val subState: String?,
    val applicant: CompletedApplicantData,
    val eligibility: RetrievedEligibilityResponse,
    val analyticsIdentifier: String?
)
