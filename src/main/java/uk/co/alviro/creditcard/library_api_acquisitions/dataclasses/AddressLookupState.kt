/*
 * Maps the two lookup outcomes to and from their JSON string names.
 */
package uk.co.alviro.creditcard.library_api_acquisitions.dataclasses

import com.squareup.moshi.Json

enum class AddressLookupState {
    @Json(name = "addressLookupSuccess")
    SUCCESS,
    @Json(name = "addressLookupFailure")
    FAILURE
}
