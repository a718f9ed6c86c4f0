/*
 * Reads and writes a ValidatePennyDropCodeRequest as a JSON object with a single required "code"
 * string; any other keys are skipped on reading.
 */
package uk.co.alviro.creditcard.library_api_acquisitions.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ValidatePennyDropCodeRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<ValidatePennyDropCodeRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("code")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "code")

  override fun fromJson(reader: JsonReader): ValidatePennyDropCodeRequest {
    var code: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A "code" of JSON null fails here, while an absent key fails later, when the request is
        // built.
        0 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code",
            "code", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"code":"1234","x":1} the loop skips x and builds a request with code "1234"; for {} it
    // throws a missing-property error.
    return ValidatePennyDropCodeRequest(
        code = code ?: throw Util.missingProperty("code", "code", reader)
    )
  }

  /**
   * Passing null throws NullPointerException; wrap this adapter with nullSafe() to allow null.
   */
  override fun toJson(writer: JsonWriter, value_: ValidatePennyDropCodeRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value_.code)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(" + "ValidatePennyDropCodeRequest" + ")"
}
