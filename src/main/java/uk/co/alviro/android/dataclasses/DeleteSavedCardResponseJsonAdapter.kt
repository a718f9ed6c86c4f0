/*
 * Reads and writes DeleteSavedCardResponse as a JSON object with two required keys: status, a
 * string, and data, any JSON value. fromJson collects both keys in any order and ignores unknown
 * keys. After endObject it throws if either key was null or absent. toJson writes status first,
 * then data.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.internal.Util as JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DeleteSavedCardResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DeleteSavedCardResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status", "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "status")

  /**
   * Moshi's Any adapter reads data as whatever JSON shape arrives: a map, list, string, number or
   * boolean.
   */
  private val anyAdapter: JsonAdapter<Any> = moshi.adapter(Any::class.java, emptySet(), "data")

  override fun fromJson(reader: JsonReader): DeleteSavedCardResponse {
    var status: String? = null
    // The local is nullable only to track whether data was seen. A parsed value is never null
    // here.
    var data_: Any? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> status = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("status",
            "status", reader)
        // JSON null for data is rejected even though the field's type is Any.
        1 -> data_ = anyAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("data_", "data",
            reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Status is checked first, so if both keys are missing, the error reported names status.
    return DeleteSavedCardResponse(
        status = status ?: throw JsonErrors.missingProperty("status", "status", reader),
        data = data_ ?: throw JsonErrors.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DeleteSavedCardResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("data")
    // When writing, the Any adapter picks the output form from the value's runtime type.
    anyAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  /**
   * The capacity of 45 equals 21, plus 23 for the class name, plus 1.
   */
  override fun toString(): String = buildString(45) {
    append("GeneratedJsonAdapter(").append("DeleteSavedCardResponse").append(')')
  }
}
