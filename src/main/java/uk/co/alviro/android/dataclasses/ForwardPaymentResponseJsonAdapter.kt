/*
 * Converts ForwardPaymentResponse to and from a JSON object holding a "status" string and a "data"
 * boolean. fromJson matches names against the options table, stores each value in a nullable local
 * and skips unknown names with their values. It builds the response only after endObject, so both
 * fields must be present and non-null or it throws. toJson writes status and then data through the
 * same two delegate adapters.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonErrors

internal class ForwardPaymentResponseJsonAdapter(moshi: Moshi) :
  JsonAdapter<ForwardPaymentResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status", "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "status")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "data")

  override fun fromJson(reader: JsonReader): ForwardPaymentResponse {
    var status: String? = null
    var data: Boolean? = null
    reader.beginObject()

    while (reader.hasNext()) {
      // selectName returns the index into options: 0 for status, 1 for data and -1 for any other
      // name.
      when (reader.selectName(options)) {
        0 -> status = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("status", "status", reader)
        1 -> data = booleanAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("data_", "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ForwardPaymentResponse(
        status = status ?: throw JsonErrors.missingProperty("status", "status", reader),
        data = data ?: throw JsonErrors.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ForwardPaymentResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("data")
    booleanAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  /**
   * 44 is the exact length of the text built below.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("ForwardPaymentResponse").append(')') }
}
