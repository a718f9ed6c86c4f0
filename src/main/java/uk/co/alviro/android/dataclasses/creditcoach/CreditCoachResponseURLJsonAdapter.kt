/*
 * Reads and writes CreditCoachResponseURL as a JSON object holding one "responseUrl" string.
 * fromJson skips every other name along with its value, then requires the field; toJson writes
 * only that field.
 */
package uk.co.alviro.android.dataclasses.creditcoach

import com.squareup.moshi.internal.Util as JsonErrors

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class CreditCoachResponseURLJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CreditCoachResponseURL>() {
  private val options: JsonReader.Options = JsonReader.Options.of("responseUrl")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "responseUrl")

  public override fun fromJson(reader: JsonReader): CreditCoachResponseURL {
    var responseUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null here throws unexpectedNull rather than being stored; if the key appears
        // twice, the last value wins.
        0 -> responseUrl = stringAdapter.fromJson(reader) ?:
            throw JsonErrors.unexpectedNull("responseUrl", "responseUrl", reader)
      }
    }
    // The object is closed before the missing-field check, so the reader is already past it even
    // when that check throws.
    reader.endObject()
    return CreditCoachResponseURL(
      responseUrl = responseUrl ?: throw JsonErrors.missingProperty("responseUrl", "responseUrl",
          reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: CreditCoachResponseURL?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("responseUrl")
    stringAdapter.toJson(writer, value.responseUrl)
    writer.endObject()
  }

  /**
   * 44 is the exact result length: 21 prefix characters, 22 for the class name and 1 for the
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("CreditCoachResponseURL").append(')') }
}
