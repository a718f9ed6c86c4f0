/*
 * Reads and writes SignInResponse as a JSON object with keys "status" and "data". fromJson scans
 * the object's names once, hands each value to the String or Session adapter taken from the Moshi
 * instance, skips unknown keys, and throws if either field is null or absent. toJson writes both
 * keys in that order.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.internal.Util as JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import uk.co.alviro.auth.sessionrepository.Session

class SignInResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SignInResponse>() {
  /**
   * selectName returns the index of a matched name here, so 0 is status and 1 is data in the
   * branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "status")

  private val sessionAdapter: JsonAdapter<Session> = moshi.adapter(Session::class.java, emptySet(),
      "data")

  override fun fromJson(reader: JsonReader): SignInResponse {
    reader.beginObject()
    var status: String? = null
    var data: Session? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> status = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("status",
            "status", reader)
        // A present key with a JSON null value fails at once, before the missing-property checks.
        1 -> data = sessionAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("data_",
            "data", reader)
      }
    }
    reader.endObject()
    // Locals that are still null mean the key never appeared.
    return SignInResponse(
        status = status ?: throw JsonErrors.missingProperty("status", "status", reader),
        data = data ?: throw JsonErrors.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SignInResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("data")
    sessionAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  override fun toString(): String = buildString(36) {
    append("GeneratedJsonAdapter(").append("SignInResponse").append(')')
  }
}
