/*
 * Holds the list of offers, read from and written to the JSON key "offers", and never null.
 */
package uk.co.alviro.creditcard.library_openapi_generator.generated.bffopenapi.models

import com.squareup.moshi.Json

data class OffersResponseData (

    @Json(name = "offers")
    val offers: kotlin.collections.List<OfferData>

)
