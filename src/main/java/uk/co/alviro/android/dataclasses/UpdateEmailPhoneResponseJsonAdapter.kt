/*
 * Converts UpdateEmailPhoneResponse to and from a JSON object with the keys "status" and "data",
 * where data must decode through the Boolean adapter. Key names are matched by index against
 * options, and each value is decoded by a sub-adapter taken from Moshi. Both values are checked
 * for presence only once the object has been closed. toJson writes status first and data second.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.internal.Util as JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class UpdateEmailPhoneResponseJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateEmailPhoneResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status", "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "status")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "data")

  public override fun fromJson(reader: JsonReader): UpdateEmailPhoneResponse {
    var status: String? = null
    var data: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Branch 0 is "status" and branch 1 is "data". A duplicated key keeps its last value, and a
      // null for either key throws unexpectedNull immediately.
      when (reader.selectName(options)) {
        0 -> {
            status = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("status", "status", reader)
        }
        1 -> {
            data = booleanAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("data_", "data", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // The object must be closed before validation so that the reader ends positioned after this
    // value. A missing key throws missingProperty here.
    reader.endObject()
    return UpdateEmailPhoneResponse(
        status = status ?: throw JsonErrors.missingProperty("status", "status", reader),
        data = data ?: throw JsonErrors.missingProperty("data_", "data", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: UpdateEmailPhoneResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("data")
    booleanAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  /**
   * 46 is the exact length: 21 prefix characters, 24 for the class name and 1 closing parenthesis.
   */
  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("UpdateEmailPhoneResponse").append(')') }
}
