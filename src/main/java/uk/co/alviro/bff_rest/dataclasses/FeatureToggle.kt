/*
 * Holds one named feature switch, which Moshi maps from the featureName and isEnabled JSON keys.
 */
package uk.co.alviro.bff_rest.dataclasses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeatureToggle(
    @Json(name = "featureName")
    val name: String,
    @Json(name = "isEnabled")
    val enabled: Boolean
)
