/*
 * Converts MakeCardDefaultResponse to and from a JSON object with the keys status and data. It
 * asks the Moshi instance for a String adapter and an Any adapter once, at construction, and
 * reuses them for every call. Reading accepts the keys in any order and collects them in two
 * nullable locals. It then checks that both were seen before building the object. Writing always
 * emits status first and then data.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.internal.Util as JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MakeCardDefaultResponseJsonAdapter(moshi: Moshi) : JsonAdapter<MakeCardDefaultResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status", "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "status")

  private val anyAdapter: JsonAdapter<Any> = moshi.adapter<Any>(Any::class.java, emptySet(), "data")

  /**
   * The capacity of 45 is the exact output length: 21 for "GeneratedJsonAdapter(", 23 for the type
   * name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("MakeCardDefaultResponse").append(')')
  }

  public override fun fromJson(reader: JsonReader): MakeCardDefaultResponse {
    var status: String? = null
    var data_: Any? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for status and 1 for data, following their order in options, and -1
      // for any other key. A repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> {
          status = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("status", "status",
              reader)
        }
        1 -> {
          // Any JSON value other than null is accepted here. An explicit null throws
          // unexpectedNull at once rather than waiting for the missing check.
          data_ = anyAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("data_", "data",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (status == null) {
      throw JsonErrors.missingProperty("status", "status", reader)
    }
    // Reached only when the key never appeared. For example, {"status":"ok","x":1} skips x, passes
    // the status check and fails here.
    if (data_ == null) {
      throw JsonErrors.missingProperty("data_", "data", reader)
    }
    return MakeCardDefaultResponse(
        status = status,
        data = data_
    )
  }

  public override fun toJson(writer: JsonWriter, value_: MakeCardDefaultResponse?) {
    // A null value is rejected rather than written as JSON null. Callers that need nulls must use
    // the nullSafe wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("data")
    anyAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
