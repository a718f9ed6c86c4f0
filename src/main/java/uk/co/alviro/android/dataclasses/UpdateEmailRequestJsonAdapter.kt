/*
 * Maps UpdateEmailRequest to and from a one-key JSON object, {"emailAddress": "..."}, using
 * Moshi's String adapter for the value. fromJson requires that key with a non-null string. toJson
 * refuses a null request and writes the key whatever the string holds, including an empty one.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.internal.Util as JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class UpdateEmailRequestJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateEmailRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("emailAddress")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "emailAddress")

  public override fun fromJson(reader: JsonReader): UpdateEmailRequest {
    var emailAddress: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated emailAddress key overwrites the earlier value. A JSON null fails here, while an
      // absent key fails only after endObject.
      when (reader.selectName(options)) {
        0 -> {
            emailAddress = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("emailAddress", "emailAddress", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UpdateEmailRequest(
        emailAddress = emailAddress ?: throw JsonErrors.missingProperty("emailAddress", "emailAddress", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: UpdateEmailRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("emailAddress")
    stringAdapter.toJson(writer, value_.emailAddress)
    writer.endObject()
  }

  /**
   * 40 is the exact length: 21 + 18 + 1.
   */
  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("UpdateEmailRequest").append(')') }
}
