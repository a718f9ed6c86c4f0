/*
 * Converts CollectionsPaymentData to and from JSON with Moshi's streaming API. All seven fields
 * are nullable strings with no defaults, so fromJson needs no mask or reflection: keys that are
 * absent or null just become null, and the constructor is called directly. Unknown names are
 * skipped, and toJson writes every field in a fixed order after rejecting a null value.
 */
package uk.co.alviro.creditcard.core.model.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class CollectionsPaymentDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<CollectionsPaymentData>() {
  /**
   * Each name's position is the index matched in fromJson, so changing this order means
   * renumbering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("eventName", "paymentType",
      "paymentSubtype", "amount", "collectionStatus", "currency", "paymentDescription")

  /**
   * A single adapter is shared by all seven fields, and the "eventName" argument only labels the
   * lookup.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "eventName")

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("CollectionsPaymentData").append(')')
  }

  override fun fromJson(reader: JsonReader): CollectionsPaymentData {
    // Starting at null means any field missing from the JSON stays null in the result.
    var eventName: String? = null
    var paymentType: String? = null
    var paymentSubtype: String? = null
    var amount: String? = null
    var collectionStatus: String? = null
    var currency: String? = null
    var paymentDescription: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, so the last occurrence wins.
      when (reader.selectName(options)) {
        0 -> eventName = nullableStringAdapter.fromJson(reader)
        1 -> paymentType = nullableStringAdapter.fromJson(reader)
        2 -> paymentSubtype = nullableStringAdapter.fromJson(reader)
        3 -> amount = nullableStringAdapter.fromJson(reader)
        4 -> collectionStatus = nullableStringAdapter.fromJson(reader)
        5 -> currency = nullableStringAdapter.fromJson(reader)
        6 -> paymentDescription = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value keeps the reader aligned for the next field, so
          // extra server fields are tolerated.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // No parameter has a default, so every local is passed as it is, even when null.
    return CollectionsPaymentData(
        eventName = eventName,
        paymentType = paymentType,
        paymentSubtype = paymentSubtype,
        amount = amount,
        collectionStatus = collectionStatus,
        currency = currency,
        paymentDescription = paymentDescription
    )
  }

  /**
   * As with the other adapters, nulls go through writer.nullValue and appear only if the writer
   * serializes nulls.
   */
  override fun toJson(writer: JsonWriter, value: CollectionsPaymentData?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("eventName")
    nullableStringAdapter.toJson(writer, value.eventName)
    writer.name("paymentType")
    nullableStringAdapter.toJson(writer, value.paymentType)
    writer.name("paymentSubtype")
    nullableStringAdapter.toJson(writer, value.paymentSubtype)
    writer.name("amount")
    nullableStringAdapter.toJson(writer, value.amount)
    writer.name("collectionStatus")
    nullableStringAdapter.toJson(writer, value.collectionStatus)
    writer.name("currency")
    nullableStringAdapter.toJson(writer, value.currency)
    writer.name("paymentDescription")
    nullableStringAdapter.toJson(writer, value.paymentDescription)
    writer.endObject()
  }
}
