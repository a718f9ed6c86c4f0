/*
 * Image wrapper whose required asset reference is nested under asset.
 */
package uk.co.alviro.creditcard.library_openapi_generator.generated.bffopenapi.models

import com.squareup.moshi.Json

data class SanityCMSImageResponse(
    @Json(name = "asset")
    val asset: RetailerAssetResult
)
