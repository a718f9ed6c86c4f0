/*
 * Carries state, applicationRef, isApplicantOver75 and an optional subState; Moshi maps it through
 * EligibilityEnquiryResponseJsonAdapter.
 */
package uk.co.alviro.creditcard.library_api_acquisitions.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EligibilityEnquiryResponse(
    val state: String,
    val subState: String?,
    val applicationRef: String,
    val isApplicantOver75: Boolean,
)
