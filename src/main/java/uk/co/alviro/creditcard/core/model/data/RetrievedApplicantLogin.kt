/*
 * Holds a login result: a required state, an optional subState, the applicant and an eligibility
 * response, converted through its matching Moshi adapter.
 */
package uk.co.alviro.creditcard.core.model.data

import com.squareup.moshi.JsonClass
import uk.co.alviro.creditcard.library_api_acquisitions.dataclasses.RetrievedEligibilityResponse

@JsonClass(generateAdapter = true)
data class RetrievedApplicantLogin(
        val state: String,
        val subState: String?,
        val applicant: CompletedApplicant,
        val eligibility: RetrievedEligibilityResponse
)
