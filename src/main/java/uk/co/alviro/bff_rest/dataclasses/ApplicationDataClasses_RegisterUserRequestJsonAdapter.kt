/*
 * Converts RegisterUserRequest to and from a JSON object with two required string keys,
 * applicationID and passcode, using Moshi. Reading walks the object once, matches each key against
 * a name table and hands the value to one shared String adapter. Both values are checked for
 * presence only after the closing brace. Writing emits the same two keys in a fixed order.
 */
package uk.co.alviro.bff_rest.dataclasses

import com.squareup.moshi.internal.Util as JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ApplicationDataClasses_RegisterUserRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApplicationDataClasses.RegisterUserRequest>() {
  /**
   * Indexes follow the listed order, so 0 is applicationID and 1 is passcode; the when branches in
   * fromJson depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("applicationID", "passcode")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "applicationID")

  override fun fromJson(reader: JsonReader): ApplicationDataClasses.RegisterUserRequest {
    var applicationID: String? = null
    var passcode: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key overwrites the earlier value, so the last one wins; a JSON null fails
        // here at once instead of counting as missing.
        0 -> applicationID = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("applicationID", "applicationID", reader)
        1 -> passcode = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("passcode", "passcode", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"passcode":"1234"} the loop ends with applicationID still null, so this throws a
    // missing-property error naming applicationID.
    return ApplicationDataClasses.RegisterUserRequest(
        applicationID = applicationID ?: throw JsonErrors.missingProperty("applicationID", "applicationID", reader),
        passcode = passcode ?: throw JsonErrors.missingProperty("passcode", "passcode", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ApplicationDataClasses.RegisterUserRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("applicationID")
    stringAdapter.toJson(writer, value.applicationID)
    writer.name("passcode")
    stringAdapter.toJson(writer, value.passcode)
    writer.endObject()
  }

  override fun toString(): String = buildString(64) {
    append("GeneratedJsonAdapter(").append("ApplicationDataClasses.RegisterUserRequest").append(')')
  }
}
