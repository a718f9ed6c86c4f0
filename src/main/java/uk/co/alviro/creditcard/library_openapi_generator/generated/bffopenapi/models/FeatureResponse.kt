/*
 * Carries a non-null list of Feature toggles together with a non-null userHash string.
 */
package uk.co.alviro.creditcard.library_openapi_generator.generated.bffopenapi.models

import com.squareup.moshi.Json

data class FeatureResponse (

    @Json(name = "featureToggles")
    val featureToggles: kotlin.collections.List<Feature>,

    @Json(name = "userHash")
    val userHash: kotlin.String

)
