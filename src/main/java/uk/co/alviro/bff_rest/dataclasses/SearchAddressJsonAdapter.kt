/*
 * Reads and writes SearchAddress as a JSON object with two required string fields, id and address,
 * through one shared string adapter. Unknown keys are skipped on read, and fromJson throws if
 * either field is null or left out.
 */
package uk.co.alviro.bff_rest.dataclasses

import com.squareup.moshi.internal.Util as JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class SearchAddressJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SearchAddress>() {
  /**
   * A name's position in this table is the index selectName returns: "id" gives 0 and "address" 1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "address")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  public override fun fromJson(reader: JsonReader): SearchAddress {
    var id: String? = null
    var address: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("id", "id", reader)
        }
        1 -> {
          address = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("address",
              "address", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // These checks run only after the object closes, so {"id":"7"} is read without error until
    // here and then fails because address is missing.
    return SearchAddress(
        id = id ?: throw JsonErrors.missingProperty("id", "id", reader),
        address = address ?: throw JsonErrors.missingProperty("address", "address", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: SearchAddress?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("address")
    stringAdapter.toJson(writer, value.address)
    writer.endObject()
  }

  /**
   * Fixed label for the adapter, with an initial builder capacity of 35.
   */
  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("SearchAddress").append(')') }
}
