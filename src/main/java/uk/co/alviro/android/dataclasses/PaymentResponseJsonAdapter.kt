/*
 * Converts PaymentResponse to and from a two-key JSON envelope that holds a status string and a
 * nested data object. fromJson reads the keys in any order and passes the data value to the
 * PaymentResponseData adapter taken from Moshi. It builds the result once the object is closed.
 * toJson writes status, then data. Both keys are required, and neither may be JSON null.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.internal.Util as JsonErrors

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("DEPRECATION")
public class PaymentResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PaymentResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status", "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "status")

  /**
   * This adapter is resolved through moshi at construction, so the nested object is parsed by
   * whatever adapter moshi supplies for PaymentResponseData.
   */
  private val paymentResponseDataAdapter: JsonAdapter<PaymentResponseData> =
      moshi.adapter(PaymentResponseData::class.java, emptySet(), "data")

  /**
   * 37 is 21 characters for the prefix, 15 for PaymentResponse and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("PaymentResponse").append(')') }

  override fun fromJson(reader: JsonReader): PaymentResponse {
    var status: String? = null
    var data_: PaymentResponseData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> status = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("status", "status",
            reader)
        1 -> data_ = paymentResponseDataAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("data_",
            "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key throws missingProperty here; a key that was present but null already threw
    // unexpectedNull in the loop.
    return PaymentResponse(
        status = status ?: throw JsonErrors.missingProperty("status", "status", reader),
        data = data_ ?: throw JsonErrors.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PaymentResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("data")
    paymentResponseDataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
