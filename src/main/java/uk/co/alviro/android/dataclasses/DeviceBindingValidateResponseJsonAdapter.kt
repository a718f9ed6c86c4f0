/*
 * Reads and writes DeviceBindingValidateResponse as a JSON object with two required keys: status,
 * a string, and data, a boolean. fromJson matches keys against a two-entry name table and skips
 * unknown ones. It throws a JSON error when either key is null, or when either is absent after the
 * object closes. toJson writes status then data in that order. The result always has both fields
 * set.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.internal.Util as JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DeviceBindingValidateResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DeviceBindingValidateResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status", "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "status")

  /**
   * Boolean here is the non-null Kotlin type, so a JSON null for data is caught by the check in
   * fromJson.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "data")

  override fun fromJson(reader: JsonReader): DeviceBindingValidateResponse {
    var status: String? = null
    // A Boolean? local keeps "not seen" (null) apart from a real false value.
    var data_: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> status = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("status",
            "status", reader)
        // A JSON null for data throws at once, naming the property data_ and the JSON key data.
        1 -> data_ = booleanAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("data_",
            "data", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If status is missing, that error is thrown before data is checked.
    return DeviceBindingValidateResponse(
        status = status ?: throw JsonErrors.missingProperty("status", "status", reader),
        data = data_ ?: throw JsonErrors.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DeviceBindingValidateResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("data")
    // A false value is written out like any other, since the field is never null.
    booleanAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  /**
   * The capacity of 51 equals 21, plus 29 for the class name, plus 1.
   */
  override fun toString(): String = buildString(51) {
    append("GeneratedJsonAdapter(").append("DeviceBindingValidateResponse").append(')')
  }
}
