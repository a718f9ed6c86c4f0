/*
 * Carries only a customer number, serialized under the key customerNumber.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MarketingPreferencesRequest(
    val customerNumber: String
)
