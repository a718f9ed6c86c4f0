/*
 * Converts ForwardPaymentRequest to and from a JSON object with a single "value" string. fromJson
 * matches names against the options table, keeps the value in a nullable local and skips unknown
 * names with their values. It builds the request only after endObject, so a missing value throws.
 * toJson writes the same key back through the shared string adapter.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonErrors

internal class ForwardPaymentRequestJsonAdapter(moshi: Moshi) :
  JsonAdapter<ForwardPaymentRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "value")

  override fun fromJson(reader: JsonReader): ForwardPaymentRequest {
    var value_: String? = null
    reader.beginObject()

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here at once; a key that never appears is caught only when
        // the object is built.
        0 -> value_ = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("value__", "value", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ForwardPaymentRequest(
        value = value_ ?: throw JsonErrors.missingProperty("value__", "value", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ForwardPaymentRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("value")
    stringAdapter.toJson(writer, value_.value)
    writer.endObject()
  }

  /**
   * 43 is the exact length of the text built below, so the builder never needs to grow.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("ForwardPaymentRequest").append(')') }
}
