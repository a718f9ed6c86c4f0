package uk.co.alviro.creditcard.core.model.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import uk.co.alviro.creditcard.library_api_acquisitions.dataclasses.EligibilityEnquiryResponse

/**
 * The acquisitions API's eligibility envelope, in the shape its adapter reads and writes: the
 * enquiry's answer under "data".
 */
@JsonClass(generateAdapter = true)
data class ApplicationEligibility(
    @Json(name = "data") val data_: EligibilityEnquiryResponse
)
