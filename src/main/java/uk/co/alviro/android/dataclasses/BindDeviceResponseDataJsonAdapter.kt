/*
 * Reads and writes BindDeviceResponseData as a JSON object with Moshi, sharing one String adapter
 * between the two required fields and using a nullable one for boundToken. fromJson gathers each
 * field into a local while walking the keys and builds the object only after endObject, so a key
 * seen twice keeps its last value.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BindDeviceResponseDataJsonAdapter(moshi: Moshi) : JsonAdapter<BindDeviceResponseData>() {
  /**
   * Order matters: selectName returns 0, 1 or 2 by position in this list, which must match the
   * when branches in fromJson, and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("uniqueId",
      "expiryDate",
      "boundToken")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "uniqueId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "boundToken")

  override fun fromJson(reader: JsonReader): BindDeviceResponseData {
    var uniqueId: String? = null
    var expiryDate: String? = null
    var boundToken: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> uniqueId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("uniqueId",
            "uniqueId", reader)
        1 -> expiryDate = stringAdapter.fromJson(reader) ?: throw unexpectedNull("expiryDate",
            "expiryDate", reader)
        // A JSON null and a missing key both leave boundToken null without an error.
        2 -> boundToken = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required fields are checked only once the whole object has been read, so a missing uniqueId
    // or expiryDate throws here rather than inside the loop.
    return BindDeviceResponseData(
        uniqueId = uniqueId ?: throw missingProperty("uniqueId", "uniqueId", reader),
        expiryDate = expiryDate ?: throw missingProperty("expiryDate", "expiryDate", reader),
        boundToken = boundToken
    )
  }

  override fun toJson(writer: JsonWriter, value_: BindDeviceResponseData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("uniqueId")
    stringAdapter.toJson(writer, value_.uniqueId)
    writer.name("expiryDate")
    stringAdapter.toJson(writer, value_.expiryDate)
    writer.name("boundToken")
    nullableStringAdapter.toJson(writer, value_.boundToken)
    writer.endObject()
  }

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("BindDeviceResponseData").append(')')
    }
}
