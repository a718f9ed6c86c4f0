/*
 * Pairs a status string with the set-up result, which serves as the data property declared by
 * InitialResponse.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SetUpDirectDebitResponse(
    val status: String,
    override val data: DDSetUpResponseData
): InitialResponse
