/*
 * Pairs a status string with card list data as an InitialResponse.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActiveCardListResponse(
    val status: String,
    override val data: ActiveCardListData
) : InitialResponse
