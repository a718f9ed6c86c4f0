/*
 * Maps JSON objects to GetPaymentStatusData and back through Moshi. One String adapter serves the
 * four text fields and a Double adapter serves amount, both obtained at construction. fromJson
 * collects values into nullable locals while scanning keys and rejects explicit nulls at once.
 * After endObject it requires all five fields to have appeared. toJson writes them in declaration
 * order.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.internal.Util as JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GetPaymentStatusDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetPaymentStatusData>() {

  /**
   * The position of each name is the index selectName returns, so this order must stay aligned
   * with branches 0 to 4 in fromJson.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("paymentId", "status", "paymentReference",
          "paymentDate", "amount")

  /**
   * This single adapter is reused for status, paymentReference and paymentDate as well as
   * paymentId.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "paymentId")

  private val doubleAdapter: JsonAdapter<Double> =
      moshi.adapter(Double::class.java, emptySet(), "amount")

  override fun fromJson(reader: JsonReader): GetPaymentStatusData {
    var paymentId: String? = null
    var status: String? = null
    var paymentReference: String? = null
    var paymentDate: String? = null
    var amount: Double? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> paymentId = stringAdapter.fromJson(reader) ?:
            throw JsonErrors.unexpectedNull("paymentId", "paymentId", reader)
        1 -> status = stringAdapter.fromJson(reader) ?:
            throw JsonErrors.unexpectedNull("status", "status", reader)
        2 -> paymentReference = stringAdapter.fromJson(reader) ?:
            throw JsonErrors.unexpectedNull("paymentReference", "paymentReference", reader)
        3 -> paymentDate = stringAdapter.fromJson(reader) ?:
            throw JsonErrors.unexpectedNull("paymentDate", "paymentDate", reader)
        // A JSON number such as 12.5 becomes 12.5 here, while a JSON null for amount throws rather
        // than defaulting to zero.
        4 -> amount = doubleAdapter.fromJson(reader) ?:
            throw JsonErrors.unexpectedNull("amount", "amount", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If a key repeats, the later value wins because each branch overwrites its local; absent keys
    // throw missingProperty, checked in the order listed.
    return GetPaymentStatusData(
        paymentId = paymentId ?: throw JsonErrors.missingProperty("paymentId", "paymentId", reader),
        status = status ?: throw JsonErrors.missingProperty("status", "status", reader),
        paymentReference = paymentReference ?: throw JsonErrors.missingProperty("paymentReference", "paymentReference", reader),
        paymentDate = paymentDate ?: throw JsonErrors.missingProperty("paymentDate", "paymentDate", reader),
        amount = amount ?: throw JsonErrors.missingProperty("amount", "amount", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: GetPaymentStatusData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("paymentId")
    stringAdapter.toJson(writer, value_.paymentId)
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("paymentReference")
    stringAdapter.toJson(writer, value_.paymentReference)
    writer.name("paymentDate")
    stringAdapter.toJson(writer, value_.paymentDate)
    writer.name("amount")
    doubleAdapter.toJson(writer, value_.amount)
    writer.endObject()
  }

  /**
   * The 21-character prefix, the 20-character type name and the closing parenthesis total exactly
   * 42.
   */
  override fun toString(): String = buildString(42) {
    append("GeneratedJsonAdapter(").append("GetPaymentStatusData").append(')')
  }
}
