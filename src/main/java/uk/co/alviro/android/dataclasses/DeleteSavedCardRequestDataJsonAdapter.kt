/*
 * Reads and writes DeleteSavedCardRequestData as a JSON object with one required string key,
 * token. fromJson scans keys against a one-entry name table, skips unknown keys, and fails if
 * token is null or absent. toJson writes the single key back.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.internal.Util as JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DeleteSavedCardRequestDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DeleteSavedCardRequestData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("token")

  /**
   * The type is non-null String, so the null check is done here in fromJson rather than by the
   * adapter's type.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "token")

  override fun fromJson(reader: JsonReader): DeleteSavedCardRequestData {
    var token: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for token throws at once with both the property and JSON names, instead of
        // falling through to the missing check.
        0 -> token = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("token",
            "token", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The absence check runs only after the whole object is read. A null here means the key never
    // appeared.
    return DeleteSavedCardRequestData(
        token = token ?: throw JsonErrors.missingProperty("token", "token", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DeleteSavedCardRequestData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("token")
    stringAdapter.toJson(writer, value_.token)
    writer.endObject()
  }

  /**
   * The capacity of 48 matches the built text: 21, plus 26 for the class name, plus 1.
   */
  override fun toString(): String = buildString(48) {
    append("GeneratedJsonAdapter(").append("DeleteSavedCardRequestData").append(')')
  }
}
