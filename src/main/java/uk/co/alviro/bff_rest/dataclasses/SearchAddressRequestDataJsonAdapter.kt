/*
 * Converts SearchAddressRequestData to and from a JSON object whose only required field is
 * postCode. Other keys are skipped on read, and toJson writes postCode alone.
 */
package uk.co.alviro.bff_rest.dataclasses

import com.squareup.moshi.internal.Util as JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class SearchAddressRequestDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SearchAddressRequestData>() {
  /**
   * The table has one name, so selectName yields 0 for "postCode" and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("postCode")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "postCode")

  public override fun fromJson(reader: JsonReader): SearchAddressRequestData {
    var postCode: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit "postCode": null throws here, while an absent key throws later, when the
          // object is built; a repeated postCode key keeps the last value.
          postCode = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("postCode",
              "postCode", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SearchAddressRequestData(
        postCode = postCode ?: throw JsonErrors.missingProperty("postCode", "postCode", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: SearchAddressRequestData?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("postCode")
    stringAdapter.toJson(writer, value.postCode)
    writer.endObject()
  }

  /**
   * Capacity 46 fits the fixed label with its longer type name.
   */
  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("SearchAddressRequestData").append(')') }
}
