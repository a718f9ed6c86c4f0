/*
 * Converts RefreshAcquisitionTokenRequest to and from a JSON object holding three required
 * strings: deviceId, deviceInfo and refreshToken. fromJson accepts the keys in any order and
 * ignores unknown ones. It rejects an explicit null at once and an absent key after the object is
 * closed. toJson writes the three keys in fixed order.
 */
package uk.co.alviro.creditcard.library_api_acquisitions.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RefreshAcquisitionTokenRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RefreshAcquisitionTokenRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("deviceId", "deviceInfo",
      "refreshToken")

  /**
   * One non-null String adapter serves all three fields. The "deviceId" argument is used only to
   * label errors from the adapter lookup.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "deviceId")

  override fun fromJson(reader: JsonReader): RefreshAcquisitionTokenRequest {
    var deviceId: String? = null
    var deviceInfo: String? = null
    var refreshToken: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // If a key repeats, the later value overwrites the earlier one; a null in any occurrence
        // throws.
        0 -> deviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceId",
            "deviceId", reader)
        1 -> deviceInfo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceInfo",
            "deviceInfo", reader)
        2 -> refreshToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("refreshToken",
            "refreshToken", reader)
      }
    }
    reader.endObject()
    // Checked in parameter order, so when several keys are missing, the error names deviceId
    // first, then deviceInfo, then refreshToken.
    return RefreshAcquisitionTokenRequest(
        deviceId = deviceId ?: throw Util.missingProperty("deviceId", "deviceId", reader),
        deviceInfo = deviceInfo ?: throw Util.missingProperty("deviceInfo", "deviceInfo", reader),
        refreshToken = refreshToken ?: throw Util.missingProperty("refreshToken", "refreshToken",
        reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: RefreshAcquisitionTokenRequest?) {
    // Null values are rejected; callers that need one must wrap the adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("deviceId")
    stringAdapter.toJson(writer, value_.deviceId)
    writer.name("deviceInfo")
    stringAdapter.toJson(writer, value_.deviceInfo)
    writer.name("refreshToken")
    stringAdapter.toJson(writer, value_.refreshToken)
    writer.endObject()
  }

  /**
   * Returns the fixed label "GeneratedJsonAdapter(RefreshAcquisitionTokenRequest)"; the 52 only
   * presizes the builder.
   */
  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("RefreshAcquisitionTokenRequest").append(')') }
}
