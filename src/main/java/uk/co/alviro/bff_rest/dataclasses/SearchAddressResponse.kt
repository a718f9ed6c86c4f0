/*
 * Address search result: the matched addresses, an overall state and an optional sub-state.
 */
package uk.co.alviro.bff_rest.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchAddressResponse(
    val addresses: List<SearchAddress>,
    val state: SearchAddressState,
    val subState: SearchAddressSubState?,
)
