/*
 * An immutable value mapped to and from JSON, carrying a single statementId String.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PDFStatement(val statementId: String)
