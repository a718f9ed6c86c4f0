/*
 * Holds a status string and a list of Transaction records as one response.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TransactionResponse(
    val status: String,
    override val data: List<Transaction>
) : InitialResponse
