/*
 * Holds a statement's id, start date and statement date, all kept as unparsed strings.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class StatementDate(
    val statementId: String,
    val startDate : String,
    val statementDate : String
    ): Serializable
