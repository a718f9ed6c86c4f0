/*
 * The envelope of the card numbers answer, parsed by Moshi, with the list as its data.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CardNumberListResponse(
    val status: String,
    override val data: CardNumbersDataList
) : InitialResponse
