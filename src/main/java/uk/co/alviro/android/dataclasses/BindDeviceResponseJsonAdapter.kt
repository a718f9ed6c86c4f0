/*
 * Converts BindDeviceResponse to and from a JSON object with keys status and data, handing the
 * nested object to Moshi's adapter for BindDeviceResponseData. Both keys are required and
 * non-null, and unknown keys are skipped.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BindDeviceResponseJsonAdapter(moshi: Moshi) : JsonAdapter<BindDeviceResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status",
      "data")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "status")

  /**
   * Comes from moshi, so the nested object gets that adapter's own null and missing-field checks
   * as well.
   */
  private val bindDeviceResponseDataAdapter: JsonAdapter<BindDeviceResponseData> =
      moshi.adapter(BindDeviceResponseData::class.java, emptySet(), "data")

  override fun fromJson(reader: JsonReader): BindDeviceResponse {
    var status: String? = null
    var data: BindDeviceResponseData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> status = stringAdapter.fromJson(reader) ?: throw unexpectedNull("status", "status",
            reader)
        1 -> data = bindDeviceResponseDataAdapter.fromJson(reader) ?: throw unexpectedNull("data_",
            "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Throws if status or data never appeared, and the error pairs the property name data_ with
    // the JSON key data.
    return BindDeviceResponse(
        status = status ?: throw missingProperty("status", "status", reader),
        data = data ?: throw missingProperty("data_", "data", reader)
    )
  }

  /**
   * Keys are always written in the same order, status then data, and a null value must be wrapped
   * with nullSafe() first.
   */
  override fun toJson(writer: JsonWriter, value_: BindDeviceResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("data")
    bindDeviceResponseDataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("BindDeviceResponse").append(')')
    }
}
