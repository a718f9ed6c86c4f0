/*
 * Reads and writes SingleWidgetProgressResponse as a JSON object with keys "status" and "data".
 * fromJson scans names once, hands values to the String or Boolean adapter from Moshi, skips
 * unknown keys, and throws when either field is null or absent. toJson writes status, then data.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.internal.Util as JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SingleWidgetProgressResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SingleWidgetProgressResponse>() {
  /**
   * selectName yields 0 for status and 1 for data, matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "status")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "data")

  override fun fromJson(reader: JsonReader): SingleWidgetProgressResponse {
    reader.beginObject()
    var status: String? = null
    var data: Boolean? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> status = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("status",
            "status", reader)
        // The Boolean is not defaulted: a JSON null throws here, and an absent key throws in the
        // return below.
        1 -> data = booleanAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("data_",
            "data", reader)
      }
    }
    reader.endObject()
    return SingleWidgetProgressResponse(
        status = status ?: throw JsonErrors.missingProperty("status", "status", reader),
        data = data ?: throw JsonErrors.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SingleWidgetProgressResponse?) {
    // Null values must go through nullSafe, which handles null before this method is reached.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("data")
    booleanAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  override fun toString(): String = buildString(50) {
    append("GeneratedJsonAdapter(").append("SingleWidgetProgressResponse").append(')')
  }
}
