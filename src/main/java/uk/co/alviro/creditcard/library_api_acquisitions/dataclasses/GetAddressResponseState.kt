/*
 * Moshi maps each address-lookup outcome to and from the JSON string given in its @Json name.
 */
package uk.co.alviro.creditcard.library_api_acquisitions.dataclasses

import com.squareup.moshi.Json

enum class GetAddressResponseState {
    @Json(name = "getAddressSuccess")
    SUCCESS,
    @Json(name = "getAddressFailure")
    FAILURE
}
