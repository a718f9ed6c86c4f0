/*
 * Converts PasscodeDigitsResponse to and from a JSON object holding status and data. The data
 * field is parsed and written through a Moshi-supplied PasscodeDigitsData adapter, so the nested
 * object follows that adapter's rules. Unknown names are skipped, and an explicit null or a
 * missing field raises an error.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonErrors

class PasscodeDigitsResponseJsonAdapter(moshi: Moshi) :
    com.squareup.moshi.JsonAdapter<PasscodeDigitsResponse>() {
  /**
   * selectName yields 0 for status, 1 for data and -1 for anything else.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "data")

  private val stringAdapter: com.squareup.moshi.JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "status")

  private val passcodeDigitsDataAdapter: com.squareup.moshi.JsonAdapter<PasscodeDigitsData> =
      moshi.adapter(PasscodeDigitsData::class.java, emptySet(), "data")

  override fun fromJson(reader: JsonReader): PasscodeDigitsResponse {
    var status: String? = null
    var data: PasscodeDigitsData? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> status = stringAdapter.fromJson(reader) ?:
            throw JsonErrors.unexpectedNull("status", "status", reader)
        // Nested parsing is delegated, so errors inside the data object surface from that adapter.
        // Here the error labels use data_ as the property name and data as the JSON name.
        1 -> data = passcodeDigitsDataAdapter.fromJson(reader) ?:
            throw JsonErrors.unexpectedNull("data_", "data", reader)
      }
    }
    reader.endObject()
    // Both fields must have been read, otherwise missingProperty is thrown, status being checked
    // first.
    return PasscodeDigitsResponse(
        status = status ?: throw JsonErrors.missingProperty("status", "status", reader),
        data = data ?: throw JsonErrors.missingProperty("data_", "data", reader)
    )
  }

  /**
   * Null is refused unless wrapped with nullSafe; status is written before data.
   */
  override fun toJson(writer: JsonWriter, value: PasscodeDigitsResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value.status)
    writer.name("data")
    passcodeDigitsDataAdapter.toJson(writer, value.data)
    writer.endObject()
  }

  override fun toString(): String = StringBuilder(44).append("GeneratedJsonAdapter(")
      .append("PasscodeDigitsResponse").append(')').toString()
}
