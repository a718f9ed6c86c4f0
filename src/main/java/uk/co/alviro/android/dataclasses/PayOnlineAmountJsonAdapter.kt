/*
 * Converts PayOnlineAmount to and from a two-field JSON object with Moshi, matching names through
 * options and reading values through a double and a string adapter.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonErrors

class PayOnlineAmountJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PayOnlineAmount>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("amount", "amountType")

  /**
   * Requested for the primitive double type; fromJson still checks its Double result for null.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "amount")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "amountType")

  /**
   * Capacity 37: 21 prefix characters, 15 for PayOnlineAmount and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("PayOnlineAmount").append(')')
  }

  /**
   * Both fields are required and have no defaults, so there is no mask or reflected constructor;
   * an explicit null fails at once, and an absent key fails after the object is closed.
   */
  override fun fromJson(reader: JsonReader): PayOnlineAmount {
    var amount: Double? = null
    var amountType: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          amount = this.doubleAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("amount", "amount",
              reader)
        }
        1 -> {
          amountType = this.stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("amountType",
              "amountType", reader)
        }
      }
    }
    reader.endObject()
    return PayOnlineAmount(
        amount = amount ?: throw JsonErrors.missingProperty("amount", "amount", reader),
        amountType = amountType ?: throw JsonErrors.missingProperty("amountType", "amountType", reader)
    )
  }

  /**
   * Throws for a null value, otherwise writes amount and then amountType.
   */
  override fun toJson(writer: JsonWriter, value_: PayOnlineAmount?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("amount")
    this.doubleAdapter.toJson(writer, value_.amount)
    writer.name("amountType")
    this.stringAdapter.toJson(writer, value_.amountType)
    writer.endObject()
  }
}
