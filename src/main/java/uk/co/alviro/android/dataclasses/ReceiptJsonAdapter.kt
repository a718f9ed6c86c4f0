/*
 * Reads and writes Receipt as a JSON object with the keys url and expires. Both keys are optional
 * and nullable, so a missing key simply yields null. The expires value has no fixed type and
 * passes through Moshi's general-purpose adapter.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ReceiptJsonAdapter(moshi: Moshi) : JsonAdapter<Receipt>() {
  private val options: JsonReader.Options = JsonReader.Options.of("url", "expires")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "url")

  /**
   * The Any adapter maps JSON by shape: an object becomes a Map, an array a List, and a number a
   * Double. For example, "expires": 3600 reads back as 3600.0. Writing picks an adapter from the
   * value's runtime class.
   */
  private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
      "expires")

  public override fun fromJson(reader: JsonReader): Receipt {
    var url: String? = null
    var expires: Any? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> url = nullableStringAdapter.fromJson(reader)
        // If expires is repeated, the last occurrence wins.
        1 -> expires = nullableAnyAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return Receipt(
      url = url,
      expires = expires
    )
  }

  public override fun toJson(writer: JsonWriter, value_: Receipt?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.url)
    writer.name("expires")
    nullableAnyAdapter.toJson(writer, value_.expires)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(Receipt)"
}
