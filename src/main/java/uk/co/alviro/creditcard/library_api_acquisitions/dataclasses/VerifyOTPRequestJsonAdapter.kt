/*
 * Converts VerifyOTPRequest to and from a JSON object keyed code and device, using a String
 * adapter and an AcquisitionDeviceRequest adapter taken from Moshi at construction. fromJson reads
 * the keys in any order, skipping unknown ones, and checks after endObject that both were seen.
 * Both fields are non-null, so a JSON null or an absent key throws instead of yielding a partial
 * object.
 */
package uk.co.alviro.creditcard.library_api_acquisitions.dataclasses

import com.squareup.moshi.internal.Util as JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class VerifyOTPRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<VerifyOTPRequest>() {
  /**
   * Positions 0 and 1 are the indices selectName returns, and they must stay aligned with the when
   * branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "device")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")

  private val acquisitionDeviceRequestAdapter: JsonAdapter<AcquisitionDeviceRequest> =
      moshi.adapter(AcquisitionDeviceRequest::class.java, emptySet(), "device")

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("VerifyOTPRequest").append(')') }

  override fun fromJson(reader: JsonReader): VerifyOTPRequest {
      var code: String? = null
      var device: AcquisitionDeviceRequest? = null
      reader.beginObject()
      while (reader.hasNext()) {
          when (reader.selectName(options)) {
              -1 -> {
                  reader.skipName()
                  reader.skipValue()
              }
              // An explicit null fails immediately with unexpectedNull; if the code key is
              // repeated, the last value is kept.
              0 -> code = stringAdapter.fromJson(reader)
                  ?: throw JsonErrors.unexpectedNull("code", "code", reader)
              1 -> device = acquisitionDeviceRequestAdapter.fromJson(reader) ?: throw
                  JsonErrors.unexpectedNull("device", "device", reader)
          }
      }
      reader.endObject()
      // Example: {"code":"123456"} with no device reaches this point and throws missingProperty
      // for device.
      return VerifyOTPRequest(
          code = code ?: throw JsonErrors.missingProperty("code", "code", reader),
          device = device ?: throw JsonErrors.missingProperty("device", "device", reader))
  }

  override fun toJson(writer: JsonWriter, value: VerifyOTPRequest?) {
      // Null is rejected outright; callers that need a nullable request must wrap this adapter
      // with nullSafe.
      if (value == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("code")
      stringAdapter.toJson(writer, value.code)
      writer.name("device")
      acquisitionDeviceRequestAdapter.toJson(writer, value.device)
      writer.endObject()
  }
}
