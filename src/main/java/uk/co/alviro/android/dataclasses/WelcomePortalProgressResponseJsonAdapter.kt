/*
 * Converts WelcomePortalProgressResponse to and from a JSON object with the keys status and data,
 * using Moshi. fromJson accepts the fields in any order and hands each value to an adapter taken
 * from the Moshi instance. It builds the result only after the object closes, so a missing or null
 * field fails with an error instead of giving a partial object. toJson writes both keys in a fixed
 * order and rejects a null value.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.internal.Util as JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class WelcomePortalProgressResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<WelcomePortalProgressResponse>() {
  /**
   * The position in this list is what selectName returns: 0 for status, 1 for data, and -1 for any
   * other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "data")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "status")

  private val welcomeProgressDataAdapter: JsonAdapter<WelcomeProgressData> =
      moshi.adapter(WelcomeProgressData::class.java, emptySet(), "data")

  public override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("WelcomePortalProgressResponse").append(')') }

  public override fun fromJson(reader: JsonReader): WelcomePortalProgressResponse {
    reader.beginObject()
    var status: String? = null
    var data_: WelcomeProgressData? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys, such as an extra "message" field, are skipped along with their value so
          // that parsing continues.
          reader.skipName()
          reader.skipValue()
        }
        0 -> status = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("status", "status", reader)
        1 -> data_ = welcomeProgressDataAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("data_", "data",
            reader)
      }
    }
    reader.endObject()
    // Both fields are checked only after the loop because either key may come last. If a key
    // appears twice, its last value is kept.
    return WelcomePortalProgressResponse(
        status = status ?: throw JsonErrors.missingProperty("status", "status", reader),
        data = data_ ?: throw JsonErrors.missingProperty("data_", "data", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: WelcomePortalProgressResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("data")
    welcomeProgressDataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
