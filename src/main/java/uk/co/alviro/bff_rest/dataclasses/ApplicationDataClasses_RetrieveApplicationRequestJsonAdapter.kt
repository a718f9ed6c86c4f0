/*
 * Maps RetrieveApplicationRequest to and from a JSON object of three required strings:
 * applicationID, dateOfBirth and postcode. All three go through one String adapter. Reading
 * records each matched key, ignores the rest, and builds the request only when all three were seen
 * with non-null values. Writing outputs the three keys in the same order every time.
 */
package uk.co.alviro.bff_rest.dataclasses

import com.squareup.moshi.internal.Util as JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ApplicationDataClasses_RetrieveApplicationRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApplicationDataClasses.RetrieveApplicationRequest>() {
  /**
   * Positions 0, 1 and 2 here are the numbers tested in fromJson, so adding or reordering a name
   * means changing the branches to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("applicationID", "dateOfBirth",
      "postcode")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "applicationID")

  override fun fromJson(reader: JsonReader): ApplicationDataClasses.RetrieveApplicationRequest {
    var applicationID: String? = null
    var dateOfBirth: String? = null
    var postcode: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> applicationID = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("applicationID", "applicationID", reader)
        // dateOfBirth and postcode are kept as raw strings; no format check happens here.
        1 -> dateOfBirth = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("dateOfBirth", "dateOfBirth", reader)
        2 -> postcode = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("postcode", "postcode", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Presence is checked in parameter order, so an object holding only postcode reports
    // applicationID as the missing property first.
    return ApplicationDataClasses.RetrieveApplicationRequest(
        applicationID = applicationID ?: throw JsonErrors.missingProperty("applicationID", "applicationID", reader),
        dateOfBirth = dateOfBirth ?: throw JsonErrors.missingProperty("dateOfBirth", "dateOfBirth", reader),
        postcode = postcode ?: throw JsonErrors.missingProperty("postcode", "postcode", reader)
    )
  }

  override fun toJson(writer: JsonWriter,
      value: ApplicationDataClasses.RetrieveApplicationRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("applicationID")
    stringAdapter.toJson(writer, value.applicationID)
    writer.name("dateOfBirth")
    stringAdapter.toJson(writer, value.dateOfBirth)
    writer.name("postcode")
    stringAdapter.toJson(writer, value.postcode)
    writer.endObject()
  }

  override fun toString(): String = buildString(71) {
    append("GeneratedJsonAdapter(").append("ApplicationDataClasses.RetrieveApplicationRequest").append(')')
  }
}
