/*
 * Pairs a feature name with an on/off flag, and both properties are non-null.
 */
package uk.co.alviro.creditcard.library_openapi_generator.generated.bffopenapi.models

import com.squareup.moshi.Json

data class Feature (

    @Json(name = "featureName")
    val featureName: kotlin.String,

    @Json(name = "isEnabled")
    val isEnabled: kotlin.Boolean

)
