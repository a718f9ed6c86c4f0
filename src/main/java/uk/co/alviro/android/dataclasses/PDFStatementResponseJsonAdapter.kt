/*
 * Converts PDFStatementResponse to and from a JSON object with the String keys status and data.
 * The data key backs the data property required by InitialResponse. Both keys must be present and
 * non-null, and unknown keys are skipped.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.internal.Util as JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * ```
 * data class PDFStatementResponse(
 *   val status: String,
 *   override val data: String
 * ) : InitialResponse
 * ```
 *
 * Read and write [PDFStatementResponse] as a JSON object.
 */
public class PDFStatementResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PDFStatementResponse>() {

  private val options: JsonReader.Options = JsonReader.Options.of("status", "data")

  /**
   * Shared by both fields, since both are Strings.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "status")

  public override fun fromJson(reader: JsonReader): PDFStatementResponse {
    reader.beginObject()
    var status: String? = null
    var data_: String? = null
    // Reads names until the object ends. A repeated key overwrites the earlier value, so the last
    // occurrence wins.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> status = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("status",
            "status", reader)
        1 -> data_ = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("data_", "data",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Construction waits until endObject, so a missing key is reported only after the whole object
    // has been consumed.
    return PDFStatementResponse(
        status = status ?: throw JsonErrors.missingProperty("status", "status", reader),
        data = data_ ?: throw JsonErrors.missingProperty("data_", "data", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PDFStatementResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    // Keys are always written in the order status then data, whatever order they were read in.
    writer.name("data")
    stringAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  /**
   * 42 is 21 characters of prefix, plus 20 of type name, plus 1 closing parenthesis.
   */
  public override fun toString(): String = buildString(42) {
    append("GeneratedJsonAdapter(").append("PDFStatementResponse").append(')')
  }
}
