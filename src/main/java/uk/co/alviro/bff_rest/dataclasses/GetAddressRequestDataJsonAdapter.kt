/*
 * Reads and writes GetAddressRequestData as a JSON object with a single string key, id. Parsing
 * walks every key, keeps the id value and skips the rest, and it builds the object only after the
 * closing brace is consumed.
 */
package uk.co.alviro.bff_rest.dataclasses

import com.squareup.moshi.internal.Util as JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GetAddressRequestDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetAddressRequestData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "id")

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("GetAddressRequestData").append(')') }

  override fun fromJson(reader: JsonReader): GetAddressRequestData {
    var id: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for id and -1 for any other name, and the -1 branch discards both the
      // name and its value, including any nested content.
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("id", "id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An input such as {} reaches here with id still null and throws a missing-property error.
    return GetAddressRequestData(
        id = id ?: throw JsonErrors.missingProperty("id", "id", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: GetAddressRequestData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.endObject()
  }
}
