/*
 * Refines a search outcome; its single JSON name differs from the constant.
 */
package uk.co.alviro.bff_rest.dataclasses

import com.squareup.moshi.Json

enum class SearchAddressSubState {
    @Json(name = "NoAddressesFound")
    NO_ADDRESSES_FOUND,
}
