/*
 * Reads and writes IpAddressResponse as a JSON object with one ip key. fromJson walks the object's
 * names, matches them against options and hands the value to stringAdapter. It builds the result
 * only after endObject, once ip has been seen. toJson writes the same key back.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonErrors

/**
 * ```
 * JsonAdapter for [IpAddressResponse].
 * ```
 */
public class IpAddressResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<IpAddressResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("ip")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "ip")

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("IpAddressResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): IpAddressResponse {
    var ip: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // A JSON null for ip fails here instead of yielding a null string, and a repeated ip
            // key keeps the last value.
            ip = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("ip", "ip", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object without ip, such as {}, fails here with a missing-property error.
    return IpAddressResponse(
        ip = ip ?: throw JsonErrors.missingProperty("ip", "ip", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: IpAddressResponse?) {
    if (value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ip")
    stringAdapter.toJson(writer, value_.ip)
    writer.endObject()
  }
}
