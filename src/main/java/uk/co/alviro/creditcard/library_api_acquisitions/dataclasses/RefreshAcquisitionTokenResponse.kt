/*
 * Moshi-read refresh reply that carries only a state string.
 */
package uk.co.alviro.creditcard.library_api_acquisitions.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RefreshAcquisitionTokenResponse(
    val state: String
)
