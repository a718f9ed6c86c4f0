/*
 * Holds bank account and sort code details. Callers may omit journeyId and get its default.
 */
package uk.co.alviro.bff_rest.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PennyDropRequestData(
    val journeyId: String = "",
    val bankAccount: String,
    val sortCode: String
)
