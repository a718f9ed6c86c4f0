/*
 * Reads and writes ErrorResponse as a JSON object whose status string and errors list must both be
 * present and non-null, and skips unknown keys. The errors list goes through an adapter for the
 * parameterized type List<GenericError>, so each element uses the adapter Moshi holds for
 * GenericError.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonErrors

class ErrorResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ErrorResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status", "errors")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "status")

  private val listOfGenericErrorAdapter: JsonAdapter<List<GenericError>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, GenericError::class.java), emptySet(),
      "errors")

  override fun fromJson(reader: JsonReader): ErrorResponse {
    var status: String? = null
    var errors: List<GenericError>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          status = stringAdapter.fromJson(reader)
          // An explicit JSON null fails here at once, naming the field and the reader's path.
          if (status == null) {
            throw JsonErrors.unexpectedNull("status", "status", reader)
          }
        }
        1 -> {
          errors = listOfGenericErrorAdapter.fromJson(reader)
          if (errors == null) {
            throw JsonErrors.unexpectedNull("errors", "errors", reader)
          }
        }
      }
    }
    reader.endObject()
    // A key that never appeared can only be detected after the whole object is read, so absence
    // raises missingProperty here rather than in the loop.
    return ErrorResponse(
        status = status ?: throw JsonErrors.missingProperty("status", "status", reader),
        errors = errors ?: throw JsonErrors.missingProperty("errors", "errors", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ErrorResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("errors")
    listOfGenericErrorAdapter.toJson(writer, value_.errors)
    writer.endObject()
  }

  /**
   * Capacity 35 fits GeneratedJsonAdapter(ErrorResponse) exactly.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("ErrorResponse").append(')')
    }
}
