/*
 * Converts PendingTransaction to and from a JSON object with Moshi. fromJson reads keys in any
 * order through the options table, hands each value to a per-type adapter, skips unknown keys, and
 * uses mask0 to record whether threeDSRequestorAppUrl appeared. If it appeared, the primary
 * constructor is called directly. Otherwise a constructor taking the mask is looked up once,
 * cached in constructorRef, and lets the data class apply its own default. toJson writes all eight
 * properties in declaration order.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.internal.Util as JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

internal class PendingTransactionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PendingTransaction>() {
  /**
   * selectName returns a name's index in this list, and that index is the branch taken in
   * fromJson, so this order and the when branches must change together; an unmatched name gives
   * -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "merchantName", "amount",
      "amountAsInteger", "merchantCurrencyCode", "transactionDateTime", "pan",
      "threeDSRequestorAppUrl")

  /**
   * Shared by all six non-null String properties, not only id.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "amount")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "amountAsInteger")

  /**
   * Unlike the other adapters, a null read through this one is stored rather than rejected.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "threeDSRequestorAppUrl")

  @Volatile
  private var constructorRef: Constructor<PendingTransaction>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("PendingTransaction").append(')')
  }

  override fun fromJson(reader: JsonReader): PendingTransaction {
    reader.beginObject()
    // A null local means the key has not been seen yet; required keys are checked only after the
    // whole object is read.
    var id: String? = null
    var merchantName: String? = null
    var amount: Double? = null
    var amountAsInteger: Int? = null
    var merchantCurrencyCode: String? = null
    var transactionDateTime: String? = null
    var pan: String? = null
    var threeDSRequestorAppUrl: String? = null
    // Starts with every bit set; bit 7 (0x80) stands for the eighth constructor parameter,
    // threeDSRequestorAppUrl, and a set bit tells the defaults constructor to use that parameter's
    // default.
    var mask0 = -1
    while (reader.hasNext()) {
        when (reader.selectName(options)) {
          // An explicit JSON null for a required key fails here at once; a repeated key simply
          // overwrites the earlier value.
          0 -> id = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("id", "id",
              reader)
          1 -> merchantName = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull(
              "merchantName", "merchantName", reader)
          2 -> amount = doubleAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("amount",
              "amount", reader)
          3 -> amountAsInteger = intAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull(
              "amountAsInteger", "amountAsInteger", reader)
          4 -> merchantCurrencyCode = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull(
              "merchantCurrencyCode", "merchantCurrencyCode", reader)
          5 -> transactionDateTime = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull(
              "transactionDateTime", "transactionDateTime", reader)
          6 -> pan = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("pan", "pan",
              reader)
          7 -> {
            threeDSRequestorAppUrl = nullableStringAdapter.fromJson(reader)
            // Clearing bit 7 keeps the value just read, even an explicit null, so
            // {"threeDSRequestorAppUrl": null} yields a null property rather than the default.
            mask0 = mask0 and 0x80.inv()
          }
          -1 -> {
              // Unknown name, skip it.
              reader.skipName()
              reader.skipValue()
          }
        }
    }
    reader.endObject()
    // True only if branch 7 ran: -1 with bit 7 cleared equals 0x80.inv(), so all defaults are
    // overridden and no reflection is needed.
    if (mask0 == 0x80.inv()) {
      return PendingTransaction(
          id = id ?: throw JsonErrors.missingProperty("id", "id", reader),
          merchantName = merchantName ?: throw JsonErrors.missingProperty("merchantName", "merchantName",
              reader),
          amount = amount ?: throw JsonErrors.missingProperty("amount", "amount", reader),
          amountAsInteger = amountAsInteger ?: throw JsonErrors.missingProperty("amountAsInteger",
              "amountAsInteger", reader),
          merchantCurrencyCode = merchantCurrencyCode ?: throw JsonErrors.missingProperty(
              "merchantCurrencyCode", "merchantCurrencyCode", reader),
          transactionDateTime = transactionDateTime ?: throw JsonErrors.missingProperty(
              "transactionDateTime", "transactionDateTime", reader),
          pan = pan ?: throw JsonErrors.missingProperty("pan", "pan", reader),
          threeDSRequestorAppUrl = threeDSRequestorAppUrl
      )
    }
    // Parameters are the eight properties in order, then the Int mask, then the marker type that
    // sets this constructor apart from the primary one.
    val localConstructor: Constructor<PendingTransaction> = this.constructorRef ?:
        PendingTransaction::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        Double::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java,
        String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
        JsonErrors.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Here mask0 is still -1, so the constructor ignores the null passed for
    // threeDSRequestorAppUrl and uses its declared default. Required properties are checked in
    // declaration order, so only the first missing one is reported. The trailing null fills the
    // marker parameter.
    return localConstructor.newInstance(
        id ?: throw JsonErrors.missingProperty("id", "id", reader),
        merchantName ?: throw JsonErrors.missingProperty("merchantName", "merchantName", reader),
        amount ?: throw JsonErrors.missingProperty("amount", "amount", reader),
        amountAsInteger ?: throw JsonErrors.missingProperty("amountAsInteger", "amountAsInteger",
            reader),
        merchantCurrencyCode ?: throw JsonErrors.missingProperty("merchantCurrencyCode",
            "merchantCurrencyCode", reader),
        transactionDateTime ?: throw JsonErrors.missingProperty("transactionDateTime",
            "transactionDateTime", reader),
        pan ?: throw JsonErrors.missingProperty("pan", "pan", reader),
        threeDSRequestorAppUrl,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: PendingTransaction?) {
    // A null value cannot be written by this adapter; callers must wrap it with nullSafe() first.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in a fixed order that does not depend on the order they were read in.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("merchantName")
    stringAdapter.toJson(writer, value.merchantName)
    writer.name("amount")
    doubleAdapter.toJson(writer, value.amount)
    writer.name("amountAsInteger")
    intAdapter.toJson(writer, value.amountAsInteger)
    writer.name("merchantCurrencyCode")
    stringAdapter.toJson(writer, value.merchantCurrencyCode)
    writer.name("transactionDateTime")
    stringAdapter.toJson(writer, value.transactionDateTime)
    writer.name("pan")
    stringAdapter.toJson(writer, value.pan)
    writer.name("threeDSRequestorAppUrl")
    // The nullable adapter takes a null threeDSRequestorAppUrl without throwing.
    nullableStringAdapter.toJson(writer, value.threeDSRequestorAppUrl)
    writer.endObject()
  }
}
