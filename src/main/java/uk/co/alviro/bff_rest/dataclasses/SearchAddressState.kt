/*
 * Overall outcome of an address search, serialized under its constant names.
 */
package uk.co.alviro.bff_rest.dataclasses

import com.squareup.moshi.Json

enum class SearchAddressState {
    @Json(name = "SUCCESS")
    SUCCESS,

    @Json(name = "FAILURE")
    FAILURE,
}
