/*
 * Converts between a JSON object with "status" and "data" keys and SignInOtpResponse, handing each
 * value to an adapter obtained from the Moshi instance at construction. fromJson accepts the keys
 * in any order and builds the response only after the closing brace, so both keys must be present,
 * and toJson writes the same two keys back.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.internal.Util as JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SignInOtpResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SignInOtpResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status", "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "status")

  private val otpResponseBodyAdapter: JsonAdapter<OtpResponseBody> =
      moshi.adapter(OtpResponseBody::class.java, emptySet(), "data")

  override fun fromJson(reader: JsonReader): SignInOtpResponse {
    var status: String? = null
    var data_: OtpResponseBody? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null here throws at once, while an absent key fails only after the loop as a
          // missing property.
          status = stringAdapter.fromJson(reader)
              ?: throw JsonErrors.unexpectedNull("status", "status", reader)
        }
        1 -> {
          data_ = otpResponseBodyAdapter.fromJson(reader)
              ?: throw JsonErrors.unexpectedNull("data_", "data", reader)
        }
      }
    }
    reader.endObject()
    return SignInOtpResponse(
        status = status ?: throw JsonErrors.missingProperty("status", "status", reader),
        data = data_ ?: throw JsonErrors.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SignInOtpResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("data")
    otpResponseBodyAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  /**
   * Capacity 39 is the exact length: 21 characters of "GeneratedJsonAdapter(", 17 of the type name
   * and 1 for the bracket.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("SignInOtpResponse").append(')')
    }
}
