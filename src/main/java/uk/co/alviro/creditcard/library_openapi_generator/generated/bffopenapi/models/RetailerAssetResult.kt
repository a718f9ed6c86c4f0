/*
 * Moshi model for an image asset, holding one required get_ref string.
 */
package uk.co.alviro.creditcard.library_openapi_generator.generated.bffopenapi.models

import com.squareup.moshi.Json

data class RetailerAssetResult(

    @Json(name = "get_ref")
    val getRef: String

)
