/*
 * Reads and writes Errors as a JSON object with required string fields type and message. It skips
 * other keys and throws on a null or missing field.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonErrors

class ErrorsJsonAdapter(moshi: Moshi) : JsonAdapter<Errors>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "message")

  /**
   * Both fields share this one adapter because they have the same type.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "type")

  override fun fromJson(reader: JsonReader): Errors {
    var type: String? = null
    var message: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index of the matching option, 0 for type and 1 for message, or -1
      // for any other name.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          type = stringAdapter.fromJson(reader)
          if (type == null) {
            throw JsonErrors.unexpectedNull("type", "type", reader)
          }
        }
        1 -> {
          message = stringAdapter.fromJson(reader)
          if (message == null) {
            throw JsonErrors.unexpectedNull("message", "message", reader)
          }
        }
      }
    }
    reader.endObject()
    // Example: {"type":"x"} leaves message null, so this throws missingProperty for message after
    // the object is closed.
    return Errors(
        type = type ?: throw JsonErrors.missingProperty("type", "type", reader),
        message = message ?: throw JsonErrors.missingProperty("message", "message", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Errors?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }

  /**
   * 28 is the length of GeneratedJsonAdapter(Errors).
   */
  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Errors").append(')')
    }
}
