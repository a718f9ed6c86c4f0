/*
 * Pairs a status string with an account summary, whose data property fulfils InitialResponse; both
 * JSON keys are required.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AccountSummaryResponseWrapper(
    @Json(name = "status")
    val status: String,
    @Json(name = "data")
    override val data: AccountSummaryResponse
) : InitialResponse
