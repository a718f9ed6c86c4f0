/*
 * Pairs a status string with the account details, exposed as an InitialResponse's data.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class AccountDetailsResponse(
    val status: String,
    override val data: AccountDetailsData
) : InitialResponse
