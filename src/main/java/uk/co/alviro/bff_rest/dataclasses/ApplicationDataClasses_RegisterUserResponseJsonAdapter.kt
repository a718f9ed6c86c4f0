/*
 * Reads and writes RegisterUserResponse as a JSON object with one key, state, whose value is
 * parsed and written by the adapter Moshi returns for RegisterUserStatus. Other keys are skipped,
 * and a missing or null state fails the read.
 */
package uk.co.alviro.bff_rest.dataclasses

import com.squareup.moshi.internal.Util as JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ApplicationDataClasses_RegisterUserResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApplicationDataClasses.RegisterUserResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("state")

  /**
   * Looked up once when this adapter is built and reused for every read and write.
   */
  private val registerUserStatusAdapter: JsonAdapter<ApplicationDataClasses.RegisterUserStatus> =
      moshi.adapter(ApplicationDataClasses.RegisterUserStatus::class.java, emptySet(), "state")

  override fun fromJson(reader: JsonReader): ApplicationDataClasses.RegisterUserResponse {
    var state: ApplicationDataClasses.RegisterUserStatus? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> state = registerUserStatusAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("state", "state", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name keeps the reader aligned, so the next pass of
          // the loop sees a key and not a leftover value.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ApplicationDataClasses.RegisterUserResponse(
        state = state ?: throw JsonErrors.missingProperty("state", "state", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ApplicationDataClasses.RegisterUserResponse?) {
    if (value == null) {
      // Rejects a null response object outright; callers that need null output must wrap this
      // adapter with nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("state")
    registerUserStatusAdapter.toJson(writer, value.state)
    writer.endObject()
  }

  override fun toString(): String = buildString(65) {
    append("GeneratedJsonAdapter(").append("ApplicationDataClasses.RegisterUserResponse").append(')')
  }
}
