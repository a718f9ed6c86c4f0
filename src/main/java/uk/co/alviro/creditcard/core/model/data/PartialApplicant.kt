/*
 * Mutable holder whose token may be absent and defaults to null, paired with required applicant
 * data.
 */
package uk.co.alviro.creditcard.core.model.data

import com.squareup.moshi.JsonClass
import uk.co.alviro.creditcard.library_api_acquisitions.dataclasses.PartialApplicantData

@JsonClass(generateAdapter = true) data class PartialApplicant(
    var applicantToken: String? = null,
    var applicant: PartialApplicantData
)
