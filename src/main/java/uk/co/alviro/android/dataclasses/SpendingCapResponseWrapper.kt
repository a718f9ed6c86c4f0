/*
 * Holds a status string and a SpendingCapResponse, read from the JSON keys status and data.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SpendingCapResponseWrapper(
    @Json(name="status") val status: String,
    @Json(name="data") override val data: SpendingCapResponse,
    ) : InitialResponse
