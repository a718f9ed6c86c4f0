/*
 * Converts PDFStatement to and from a JSON object holding one String key, statementId. Reading
 * ignores any other keys and fails unless statementId is present and non-null.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.internal.Util as JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * ```
 * data class PDFStatement(
 *   val statementId: String
 * )
 * ```
 *
 * Read and write [PDFStatement] as a JSON object.
 */
public class PDFStatementJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PDFStatement>() {

  /**
   * Only index 0 exists, so every other name makes selectName return -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("statementId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "statementId")

  public override fun fromJson(reader: JsonReader): PDFStatement {
    reader.beginObject()
    var statementId: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> statementId = stringAdapter.fromJson(reader) ?: throw
            JsonErrors.unexpectedNull("statementId", "statementId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName must come first, because selectName leaves an unmatched name unconsumed.
          // skipValue then discards the value, whatever its shape.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PDFStatement(
        statementId = statementId ?: throw JsonErrors.missingProperty("statementId", "statementId",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PDFStatement?) {
    // A null value throws instead of writing JSON null. Callers that need null output must wrap
    // this adapter as the message describes.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("statementId")
    stringAdapter.toJson(writer, value_.statementId)
    writer.endObject()
  }

  /**
   * 34 is the exact length of the result: a 21-character prefix, 12 characters of type name and
   * the closing parenthesis.
   */
  public override fun toString(): String = buildString(34) {
    append("GeneratedJsonAdapter(").append("PDFStatement").append(')')
  }
}
