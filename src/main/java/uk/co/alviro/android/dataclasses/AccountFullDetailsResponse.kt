/*
 * Pairs a status string with AccountFullDetailsData, which overrides InitialResponse's data
 * property.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AccountFullDetailsResponse(
    val status: String,
    override val data: AccountFullDetailsData
) : InitialResponse
