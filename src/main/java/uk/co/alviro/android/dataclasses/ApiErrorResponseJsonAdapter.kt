/*
 * Converts ApiErrorResponse to and from a JSON object with the keys "status" and "errors". It
 * hands the string and the list of Errors to adapters taken once from the Moshi instance passed
 * in. fromJson collects both fields into nullable locals while scanning and builds the result only
 * after the closing brace is read. toJson writes both keys in a fixed order.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.internal.Util as JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class ApiErrorResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ApiErrorResponse>() {
  /**
   * Names are matched by position: index 0 is status and 1 is errors, so the when branches in
   * fromJson depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "errors")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "status")

  private val listOfErrorsAdapter: JsonAdapter<List<Errors>> = moshi.adapter(Types.newParameterizedType(
      List::class.java, Errors::class.java), emptySet(), "errors")

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ApiErrorResponse").append(')') }

  public override fun fromJson(reader: JsonReader): ApiErrorResponse {
    var status: String? = null
    var errors: List<Errors>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A JSON null for either key throws at once. A key that appears twice keeps its later value,
      // and unknown keys are skipped together with their values.
      when (reader.selectName(options)) {
        0 -> status = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("status", "status",
            reader)
        1 -> errors = listOfErrorsAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("errors",
            "errors", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absence is checked only after the whole object is read, so {"status":"x"} fails here on
    // errors rather than during the loop.
    return ApiErrorResponse(
        status = status ?: throw JsonErrors.missingProperty("status", "status", reader),
        errors = errors ?: throw JsonErrors.missingProperty("errors", "errors", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ApiErrorResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("errors")
    listOfErrorsAdapter.toJson(writer, value_.errors)
    writer.endObject()
  }
}
