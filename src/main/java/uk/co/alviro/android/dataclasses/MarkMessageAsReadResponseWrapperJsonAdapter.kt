/*
 * Converts MarkMessageAsReadResponseWrapper to and from a JSON object with the keys status and
 * data. Reading the nested data object is handed to the MarkMessageAsReadResponse adapter, which
 * Moshi supplies at construction. Any failure in that nested object, such as a missing
 * markMsgAsRead, surfaces from that inner call. Both keys must be present and non-null before the
 * wrapper is built. Writing emits status and then the nested object.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.internal.Util as JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MarkMessageAsReadResponseWrapperJsonAdapter(moshi: Moshi) :
    JsonAdapter<MarkMessageAsReadResponseWrapper>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status", "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "status")

  private val markMessageAsReadResponseAdapter: JsonAdapter<MarkMessageAsReadResponse> =
      moshi.adapter<MarkMessageAsReadResponse>(MarkMessageAsReadResponse::class.java, emptySet(),
      "data")

  /**
   * The capacity of 54 is 21 for "GeneratedJsonAdapter(", 32 for the type name and 1 for the
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("MarkMessageAsReadResponseWrapper").append(')')
  }

  public override fun fromJson(reader: JsonReader): MarkMessageAsReadResponseWrapper {
    var status: String? = null
    var data_: MarkMessageAsReadResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          status = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("status", "status",
              reader)
        }
        // The whole value of data is consumed by the nested adapter. A value that is not an
        // object, or an object lacking markMsgAsRead, throws there before this assignment.
        1 -> {
          data_ = markMessageAsReadResponseAdapter.fromJson(reader) ?: throw
              JsonErrors.unexpectedNull("data_", "data", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are dropped together with their values, however deeply they are nested,
          // so extra server fields do not break parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (status == null) {
      throw JsonErrors.missingProperty("status", "status", reader)
    }
    // For example, {"status":"ok"} passes the status check and fails here, naming data_ as the
    // property and data as the JSON key.
    if (data_ == null) {
      throw JsonErrors.missingProperty("data_", "data", reader)
    }
    return MarkMessageAsReadResponseWrapper(
        status = status,
        data = data_
    )
  }

  public override fun toJson(writer: JsonWriter, value_: MarkMessageAsReadResponseWrapper?) {
    // Throws instead of writing JSON null; wrap the adapter with nullSafe to allow null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("data")
    markMessageAsReadResponseAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
