/*
 * Converts DirectDebitData to and from a JSON object through Moshi, with one shared adapter per
 * field type. fromJson reads keys in any order into local variables. Then it builds the data class
 * and throws if a required key is absent. toJson writes all fourteen keys in a fixed order. The
 * options table and the index branches in fromJson must stay in step: adding or reordering a name
 * in one without the other sends values to the wrong field.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.internal.Util as JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DirectDebitDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DirectDebitData>() {

  /**
   * selectName returns a name's position in this list, so "accountName" is 0 and "issuedDate" is
   * 13, matching the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("accountName", "accountNumber",
      "sortCode", "amountType", "otherAmount", "exists", "hasAuthorised", "hasPromoPlan",
      "startDate", "interimPayments", "paymentRequested", "dueDate", "balance", "issuedDate")

  /**
   * Reused for accountName, dueDate and issuedDate; it can still yield null when the JSON value is
   * null, which is why each use is followed by an unexpectedNull check.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "accountName")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "accountNumber")

  private val amountTypeAdapter: JsonAdapter<AmountType> = moshi.adapter(AmountType::class.java,
      emptySet(), "amountType")

  /**
   * Primitive float adapter shared by otherAmount, paymentRequested and balance; a JSON null for
   * any of them is rejected in fromJson.
   */
  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType,
      emptySet(), "otherAmount")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "exists")

  /**
   * Every local starts as null to mean "not seen yet". A required field fails at one of two
   * points: at its branch in the loop if its JSON value is null, or at construction if its key
   * never appeared.
   */
  override fun fromJson(reader: JsonReader): DirectDebitData {
    var accountName: String? = null
    var accountNumber: String? = null
    var sortCode: String? = null
    var amountType: AmountType? = null
    var otherAmount: Float? = null
    var exists: Boolean? = null
    var hasAuthorised: Boolean? = null
    var hasPromoPlan: Boolean? = null
    var startDate: String? = null
    var interimPayments: Boolean? = null
    var paymentRequested: Float? = null
    var dueDate: String? = null
    var balance: Float? = null
    var issuedDate: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key appears twice, the later value overwrites the earlier one; key order in the input
      // does not matter.
      when (reader.selectName(options)) {
        0 -> accountName = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("accountName",
            "accountName", reader)
        // accountNumber, sortCode and startDate are the only fields allowed to stay null, whether
        // their key is missing or their value is null.
        1 -> accountNumber = nullableStringAdapter.fromJson(reader)
        2 -> sortCode = nullableStringAdapter.fromJson(reader)
        3 -> amountType = amountTypeAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("amountType",
            "amountType", reader)
        4 -> otherAmount = floatAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("otherAmount",
            "otherAmount", reader)
        5 -> exists = booleanAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("exists", "exists",
            reader)
        6 -> hasAuthorised = booleanAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull(
            "hasAuthorised", "hasAuthorised", reader)
        7 -> hasPromoPlan = booleanAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull(
            "hasPromoPlan", "hasPromoPlan", reader)
        8 -> startDate = nullableStringAdapter.fromJson(reader)
        9 -> interimPayments = booleanAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull(
            "interimPayments", "interimPayments", reader)
        10 -> paymentRequested = floatAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull(
            "paymentRequested", "paymentRequested", reader)
        11 -> dueDate = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("dueDate",
            "dueDate", reader)
        12 -> balance = floatAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("balance",
            "balance", reader)
        13 -> issuedDate = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("issuedDate",
            "issuedDate", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue drops the whole value, nested objects included, so {"extra":{"a":1}} is
          // passed over in one step.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, if the input has no "dueDate" key, dueDate is still null here and
    // missingProperty throws naming dueDate; a present "dueDate": null would instead have thrown
    // inside the loop.
    return DirectDebitData(
        accountName = accountName ?: throw JsonErrors.missingProperty("accountName", "accountName",
            reader),
        accountNumber = accountNumber,
        sortCode = sortCode,
        amountType = amountType ?: throw JsonErrors.missingProperty("amountType", "amountType", reader),
        otherAmount = otherAmount ?: throw JsonErrors.missingProperty("otherAmount", "otherAmount",
            reader),
        exists = exists ?: throw JsonErrors.missingProperty("exists", "exists", reader),
        hasAuthorised = hasAuthorised ?: throw JsonErrors.missingProperty("hasAuthorised",
            "hasAuthorised", reader),
        hasPromoPlan = hasPromoPlan ?: throw JsonErrors.missingProperty("hasPromoPlan", "hasPromoPlan",
            reader),
        startDate = startDate,
        interimPayments = interimPayments ?: throw JsonErrors.missingProperty("interimPayments",
            "interimPayments", reader),
        paymentRequested = paymentRequested ?: throw JsonErrors.missingProperty("paymentRequested",
            "paymentRequested", reader),
        dueDate = dueDate ?: throw JsonErrors.missingProperty("dueDate", "dueDate", reader),
        balance = balance ?: throw JsonErrors.missingProperty("balance", "balance", reader),
        issuedDate = issuedDate ?: throw JsonErrors.missingProperty("issuedDate", "issuedDate", reader)
    )
  }

  /**
   * A null value_ is refused rather than written as JSON null; otherwise every field is written,
   * with the three nullable ones going through nullableStringAdapter.
   */
  override fun toJson(writer: JsonWriter, value_: DirectDebitData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("accountName")
    stringAdapter.toJson(writer, value_.accountName)
    writer.name("accountNumber")
    nullableStringAdapter.toJson(writer, value_.accountNumber)
    writer.name("sortCode")
    nullableStringAdapter.toJson(writer, value_.sortCode)
    writer.name("amountType")
    amountTypeAdapter.toJson(writer, value_.amountType)
    writer.name("otherAmount")
    floatAdapter.toJson(writer, value_.otherAmount)
    writer.name("exists")
    booleanAdapter.toJson(writer, value_.exists)
    writer.name("hasAuthorised")
    booleanAdapter.toJson(writer, value_.hasAuthorised)
    writer.name("hasPromoPlan")
    booleanAdapter.toJson(writer, value_.hasPromoPlan)
    writer.name("startDate")
    nullableStringAdapter.toJson(writer, value_.startDate)
    writer.name("interimPayments")
    booleanAdapter.toJson(writer, value_.interimPayments)
    writer.name("paymentRequested")
    floatAdapter.toJson(writer, value_.paymentRequested)
    writer.name("dueDate")
    stringAdapter.toJson(writer, value_.dueDate)
    writer.name("balance")
    floatAdapter.toJson(writer, value_.balance)
    writer.name("issuedDate")
    stringAdapter.toJson(writer, value_.issuedDate)
    writer.endObject()
  }

  override fun toString(): String {
    // The capacity 37 is the exact output length: 21 characters for "GeneratedJsonAdapter(", 15
    // for the class name and 1 for the closing parenthesis.
    return buildString(37) {
      append("GeneratedJsonAdapter(").append("DirectDebitData").append(')')
    }
  }
}
