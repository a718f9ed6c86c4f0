/*
 * A JSON-mapped response with a status String and the data String that InitialResponse requires.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PDFStatementResponse(val status: String, override val data: String) : InitialResponse
