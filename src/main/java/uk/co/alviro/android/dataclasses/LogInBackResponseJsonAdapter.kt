/*
 * Converts LogInBackResponse to and from a JSON object holding status and a nested data object.
 * fromJson matches each name, decodes status itself and hands the nested object to the
 * LogInBackData adapter obtained from moshi. It checks both fields only after endObject has
 * consumed the whole object. toJson writes status, then data, through the same adapters.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonErrors

/**
 * ```
 * JsonAdapter for [LogInBackResponse].
 * ```
 */
public class LogInBackResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LogInBackResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status", "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "status")

  /**
   * Obtained from moshi rather than built here, so nested data decoding follows whatever adapter
   * moshi resolves for LogInBackData.
   */
  private val logInBackDataAdapter: JsonAdapter<LogInBackData> =
      moshi.adapter(LogInBackData::class.java, emptySet(), "data")

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("LogInBackResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): LogInBackResponse {
    var status: String? = null
    var data: LogInBackData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            status = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("status", "status",
                reader)
        }
        1 -> {
            // A null data value fails here, and the error names the property data_ while the JSON
            // key is data.
            data = logInBackDataAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("data_", "data",
                reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return LogInBackResponse(
        status = status ?: throw JsonErrors.missingProperty("status", "status", reader),
        data = data ?: throw JsonErrors.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: LogInBackResponse?) {
    if (value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("data")
    logInBackDataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
