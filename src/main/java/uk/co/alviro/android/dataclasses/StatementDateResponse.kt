/*
 * Holds a status string and the list of StatementDate entries read from data.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StatementDateResponse(
    val status: String,
    override val data : List<StatementDate>
    ):InitialResponse
