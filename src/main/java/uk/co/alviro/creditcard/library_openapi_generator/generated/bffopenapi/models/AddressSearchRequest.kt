/*
 * Address search body carrying one required postcode, serialized under the key postCode.
 */
package uk.co.alviro.creditcard.library_openapi_generator.generated.bffopenapi.models

import com.squareup.moshi.Json

data class AddressSearchRequest(
    @Json(name = "postCode") val postCode: String
)
