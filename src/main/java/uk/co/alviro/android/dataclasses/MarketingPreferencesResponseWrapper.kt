/*
 * Top-level response holding a required status string and the MarketingPreferencesResponse under
 * data, exposed through InitialResponse.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MarketingPreferencesResponseWrapper(
    @Json(name = "status")
    val status: String,
    @Json(name = "data")
    override val data: MarketingPreferencesResponse
): InitialResponse
