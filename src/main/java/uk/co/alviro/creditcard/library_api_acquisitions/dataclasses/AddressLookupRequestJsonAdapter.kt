/*
 * Reads and writes AddressLookupRequest as a JSON object with one required string field, postcode,
 * through a single string adapter.
 */
package uk.co.alviro.creditcard.library_api_acquisitions.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonErrors

class AddressLookupRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AddressLookupRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("postcode")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "postcode")

  override fun fromJson(reader: JsonReader): AddressLookupRequest {
    var postcode: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for postcode and -1 for any other name, whose value is skipped; for
      // example, {"postcode":"X","extra":1} yields postcode "X".
      when (reader.selectName(options)) {
        0 -> postcode = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull(
            "postcode", "postcode", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A postcode that never appeared throws here, after the whole object has been read; an
    // explicit null already threw inside the loop.
    return AddressLookupRequest(
        postcode = postcode ?: throw JsonErrors.missingProperty("postcode", "postcode", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AddressLookupRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("postcode")
    stringAdapter.toJson(writer, value_.postcode)
    writer.endObject()
  }

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("AddressLookupRequest").append(')')
    }
}
