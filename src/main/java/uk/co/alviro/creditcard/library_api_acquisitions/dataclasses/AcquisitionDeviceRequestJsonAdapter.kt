/*
 * Reads and writes AcquisitionDeviceRequest as a JSON object with two required string fields.
 * Moshi finds this adapter by its name because the data class is marked @JsonClass(generateAdapter
 * = true). One string adapter serves both fields.
 */
package uk.co.alviro.creditcard.library_api_acquisitions.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonErrors

class AcquisitionDeviceRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AcquisitionDeviceRequest>() {
  /**
   * Each name's index here is the value selectName returns in fromJson: 0 for deviceInfo, 1 for
   * description.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("deviceInfo",
      "description")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "deviceInfo")

  override fun fromJson(reader: JsonReader): AcquisitionDeviceRequest {
    var deviceInfo: String? = null
    var description: String? = null
    reader.beginObject()
    // Unknown names give -1 and are skipped with their values, and a repeated name overwrites the
    // earlier value. An explicit null throws at once, while a field that never appears throws only
    // after the object ends.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> deviceInfo = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull(
            "deviceInfo", "deviceInfo", reader)
        1 -> description = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull(
            "description", "description", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AcquisitionDeviceRequest(
        deviceInfo = deviceInfo ?: throw JsonErrors.missingProperty("deviceInfo", "deviceInfo",
            reader),
        description = description ?: throw JsonErrors.missingProperty("description", "description",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AcquisitionDeviceRequest?) {
    if (value_ == null) {
      // Callers that need to write nulls must wrap the adapter with nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("deviceInfo")
    stringAdapter.toJson(writer, value_.deviceInfo)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.endObject()
  }

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("AcquisitionDeviceRequest").append(')')
    }
}
