package uk.co.alviro.creditcard.library_api_acquisitions.dataclasses

import com.squareup.moshi.JsonClass
import uk.co.alviro.creditcard.library_api_acquisitions.ApiResponseBuilder

/**
 * Wrapper class for the Threat Metrix response.
 *
 * @property status String base result.
 * @property data ThreatMetrixResponse the Threat Metrix response object.
 */
@JsonClass(generateAdapter = true)
data class ThreatMetrixResponseWrapper(val status: String, override val data: ThreatMetrixResponse)
    : ApiResponseBuilder.DataWrapper
