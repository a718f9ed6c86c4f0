/*
 * Reads and writes BindDeviceInfo as a JSON object with four keys. One string adapter serves
 * description, clientId and clientSecret, and a list adapter handles the BindDevicePair entries;
 * both come from the Moshi instance. fromJson fills nullable locals while scanning. After the
 * closing brace it requires description and deviceInfo and substitutes the same defaults the data
 * class declares for the two client fields. toJson always writes all four keys.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.internal.Util as JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class BindDeviceInfoJsonAdapter(moshi: Moshi) : JsonAdapter<BindDeviceInfo>() {
  /**
   * The order sets the indices that selectName returns: 0 is description, 1 deviceInfo, 2 clientId
   * and 3 clientSecret.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("description", "deviceInfo", "clientId",
      "clientSecret")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "description")

  private val listOfBindDevicePairAdapter: JsonAdapter<List<BindDevicePair>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, BindDevicePair::class.java),
      emptySet(), "deviceInfo")

  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("BindDeviceInfo").append(')') }

  public override fun fromJson(reader: JsonReader): BindDeviceInfo {
    var description: String? = null
    var deviceInfo: List<BindDevicePair>? = null
    var clientId: String? = null
    var clientSecret: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // An explicit JSON null throws even for clientId and clientSecret; only an absent key gets
      // the default.
      when (reader.selectName(options)) {
        0 -> description = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("description",
            "description", reader)
        1 -> deviceInfo = listOfBindDevicePairAdapter.fromJson(reader) ?: throw
            JsonErrors.unexpectedNull("deviceInfo", "deviceInfo", reader)
        2 -> clientId = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("clientId",
            "clientId", reader)
        3 -> clientSecret = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("clientSecret",
            "clientSecret", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"description":"d","deviceInfo":[]} yields clientId CLIENT_ID and clientSecret
    // CLIENT_SECRET, while leaving out deviceInfo throws missingProperty.
    return BindDeviceInfo(
        description = description ?: throw JsonErrors.missingProperty("description", "description", reader),
        deviceInfo = deviceInfo ?: throw JsonErrors.missingProperty("deviceInfo", "deviceInfo", reader),
        clientId = clientId ?: "CLIENT_ID",
        clientSecret = clientSecret ?: "CLIENT_SECRET"
    )
  }

  public override fun toJson(writer: JsonWriter, value_: BindDeviceInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("deviceInfo")
    listOfBindDevicePairAdapter.toJson(writer, value_.deviceInfo)
    writer.name("clientId")
    stringAdapter.toJson(writer, value_.clientId)
    writer.name("clientSecret")
    stringAdapter.toJson(writer, value_.clientSecret)
    writer.endObject()
  }
}
