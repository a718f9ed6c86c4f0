/*
 * Pairs a non-null applicant token with that applicant's completed data, marked for Moshi adapter
 * generation.
 */
package uk.co.alviro.creditcard.core.model.data

import com.squareup.moshi.JsonClass
import uk.co.alviro.creditcard.library_api_acquisitions.dataclasses.CompletedApplicantData

@JsonClass(generateAdapter = true)
data class CompletedApplicant(
    val applicantToken: String,
    val applicant: CompletedApplicantData,
)
