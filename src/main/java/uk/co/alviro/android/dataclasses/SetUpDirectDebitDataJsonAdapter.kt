/*
 * Converts SetUpDirectDebitData to and from a JSON object with four named keys. The options table
 * maps each key to an index, and fromJson switches on that index. Three delegate adapters taken
 * from the Moshi instance read and write the values. fromJson accepts the keys in any order into
 * nullable locals and builds the object only after the whole JSON object has been read. toJson
 * writes all four keys in declaration order.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.internal.Util as JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SetUpDirectDebitDataJsonAdapter(moshi: Moshi) : JsonAdapter<SetUpDirectDebitData>() {
  /**
   * Each name's position must match the branches in fromJson: 0 is bankAccountNumber, 1 sortCode,
   * 2 amountType and 3 otherAmount. Reordering the names without the branches would store values
   * in the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options
      .of("bankAccountNumber", "sortCode", "amountType", "otherAmount")

  /**
   * This single String adapter serves both bankAccountNumber and sortCode.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "bankAccountNumber")

  private val amountTypeAdapter: JsonAdapter<AmountType> = moshi.adapter(AmountType::class.java,
      emptySet(), "amountType")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
      emptySet(), "otherAmount")

  override fun toString(): String = "GeneratedJsonAdapter(${"SetUpDirectDebitData"})"

  override fun fromJson(reader: JsonReader): SetUpDirectDebitData {
    var bankAccountNumber: String? = null
    var sortCode: String? = null
    var amountType: AmountType? = null
    var otherAmount: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for a key not in options. skipName and skipValue then consume that
      // key and its whole value, so extra keys are ignored instead of failing the parse.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null throws at once, while an absent key is only detected after the
          // loop. A repeated key keeps its last value.
          bankAccountNumber = stringAdapter.fromJson(reader)
              ?: throw JsonErrors.unexpectedNull("bankAccountNumber", "bankAccountNumber", reader
                  )
        }
        1 -> {
          sortCode = stringAdapter.fromJson(reader)
              ?: throw JsonErrors.unexpectedNull("sortCode", "sortCode", reader
                  )
        }
        2 -> {
          amountType = amountTypeAdapter.fromJson(reader)
              ?: throw JsonErrors.unexpectedNull("amountType", "amountType", reader
                  )
        }
        3 -> {
          otherAmount = doubleAdapter.fromJson(reader)
              ?: throw JsonErrors.unexpectedNull("otherAmount", "otherAmount", reader
                  )
        }
      }
    }
    reader.endObject()
    // Arguments are checked in order, so the first missing key decides the error. For example,
    // {"sortCode":"x"} fails on bankAccountNumber.
    return SetUpDirectDebitData(
        bankAccountNumber = bankAccountNumber ?: throw JsonErrors.missingProperty("bankAccountNumber",
            "bankAccountNumber", reader),
        sortCode = sortCode ?: throw JsonErrors.missingProperty("sortCode", "sortCode", reader),
        amountType = amountType ?: throw JsonErrors.missingProperty("amountType", "amountType", reader),
        otherAmount = otherAmount ?: throw JsonErrors.missingProperty("otherAmount", "otherAmount", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SetUpDirectDebitData?) {
    // A null value is rejected rather than written as JSON null; to write null, the adapter must
    // be wrapped with nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("bankAccountNumber")
    stringAdapter.toJson(writer, value_.bankAccountNumber)
    writer.name("sortCode")
    stringAdapter.toJson(writer, value_.sortCode)
    writer.name("amountType")
    amountTypeAdapter.toJson(writer, value_.amountType)
    writer.name("otherAmount")
    doubleAdapter.toJson(writer, value_.otherAmount)
    writer.endObject()
  }
}
