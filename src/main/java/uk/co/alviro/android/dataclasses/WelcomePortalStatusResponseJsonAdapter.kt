/*
 * Reads and writes WelcomePortalStatusResponse as a JSON object with status and data keys through
 * Moshi. Values are collected into nullable locals while the fields stream in, in any order. The
 * object is built once endObject has consumed the closing brace. toJson emits status and then
 * data.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.internal.Util as JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class WelcomePortalStatusResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<WelcomePortalStatusResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status", "data")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "status")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "data")

  public override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("WelcomePortalStatusResponse").append(')') }

  public override fun fromJson(reader: JsonReader): WelcomePortalStatusResponse {
    reader.beginObject()
    var status: String? = null
    var data_: Boolean? = null
    while (reader.hasNext()) {
      // selectName maps status to 0 and data to 1 from the options list. Any other name gives -1
      // and is skipped together with its value.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> status = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("status", "status", reader)
        1 -> data_ = booleanAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("data_", "data", reader)
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null, so {"status":"ok"} fails here with a
    // missing data property.
    return WelcomePortalStatusResponse(
        status = status ?: throw JsonErrors.missingProperty("status", "status", reader),
        data = data_ ?: throw JsonErrors.missingProperty("data_", "data", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: WelcomePortalStatusResponse?) {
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
}
