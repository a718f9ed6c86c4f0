/*
 * Converts an UpdatePhoneRequest to and from a JSON object whose single key, mobilePhone, holds a
 * string. fromJson skips unknown keys and builds the request only after the object closes, and
 * toJson writes that one key.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonErrors

public class UpdatePhoneRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<UpdatePhoneRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("mobilePhone")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "mobilePhone")

  override fun fromJson(reader: JsonReader): UpdatePhoneRequest {
    var mobilePhone: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for mobilePhone and -1 for any other key, and it leaves an unmatched
      // key unread; if mobilePhone appears more than once, the last value wins.
      when (reader.selectName(options)) {
        0 -> {
          mobilePhone = stringAdapter.fromJson(reader) ?:
              throw JsonErrors.unexpectedNull("mobilePhone", "mobilePhone", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared throws missingProperty here, while an explicit null has already
    // thrown unexpectedNull above.
    return UpdatePhoneRequest(
        mobilePhone = mobilePhone ?: throw JsonErrors.missingProperty("mobilePhone", "mobilePhone", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: UpdatePhoneRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("mobilePhone")
    stringAdapter.toJson(writer, value_.mobilePhone)
    writer.endObject()
  }

  /**
   * 40 is the exact length of the result: 21 characters for the prefix, plus 18 for the type name,
   * plus 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("UpdatePhoneRequest").append(')')
    }
}
