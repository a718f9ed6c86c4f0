/*
 * Converts Transaction to and from a JSON object with one entry per constructor parameter.
 * fromJson reads the names in any order into nullable locals and rejects a missing or null
 * category, description, amount or effectiveDate. It also uses a bit mask to track whether
 * enriched was seen. If enriched was seen, the constructor is called directly; otherwise a
 * reflectively found defaults constructor builds the object, so enriched takes its declared
 * default. toJson writes every field name in a fixed order.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.internal.Util as JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class TransactionJsonAdapter(moshi: Moshi) : JsonAdapter<Transaction>() {
  /**
   * The position of each name here is the index that selectName returns, so this order must stay
   * in step with the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("category", "description",
      "amount", "effectiveDate", "postDate", "referenceNbr", "co2Kg", "isClimatePositive",
      "exchangeRate", "enriched")

  private val transactionCategoryAdapter: JsonAdapter<TransactionCategory> =
      moshi.adapter(TransactionCategory::class.java, emptySet(), "category")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "description")

  private val doubleAdapter: JsonAdapter<Double> =
      moshi.adapter(Double::class.javaPrimitiveType, emptySet(), "amount")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "postDate")

  /**
   * javaObjectType requests the boxed Double adapter, which is shared by co2Kg and exchangeRate
   * because both may be null.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "co2Kg")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isClimatePositive")

  private val nullableEnrichedDataAdapter: JsonAdapter<EnrichedData?> =
      moshi.adapter(EnrichedData::class.java, emptySet(), "enriched")

  @Volatile
  private var constructorRef: Constructor<Transaction>? = null

  /**
   * The capacity of 33 is the exact output length: 21 characters of prefix, 11 of the class name
   * and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(33) {
    append("GeneratedJsonAdapter(").append("Transaction").append(')')
  }

  override fun fromJson(reader: JsonReader): Transaction {
    // Every bit starts set, meaning that parameter takes its default. Reading a defaulted field
    // clears its bit, and enriched (parameter 9) is the only such field.
    var mask = -1
    var category: TransactionCategory? = null
    var description: String? = null
    var amount: Double? = null
    var effectiveDate: String? = null
    var postDate: String? = null
    var referenceNbr: String? = null
    var co2Kg: Double? = null
    var isClimatePositive: Boolean? = null
    var exchangeRate: Double? = null
    var enriched: EnrichedData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Required fields reject an explicit JSON null at once; a field that is absent is only
        // caught after the loop.
        0 -> category = transactionCategoryAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull(
            "category", "category", reader)
        1 -> description = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("description",
            "description", reader)
        2 -> amount = doubleAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("amount", "amount",
            reader)
        3 -> effectiveDate = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull(
            "effectiveDate", "effectiveDate", reader)
        // Optional fields accept null and stay null when they are absent.
        4 -> postDate = nullableStringAdapter.fromJson(reader)
        5 -> referenceNbr = nullableStringAdapter.fromJson(reader)
        6 -> co2Kg = nullableDoubleAdapter.fromJson(reader)
        7 -> isClimatePositive = nullableBooleanAdapter.fromJson(reader)
        8 -> exchangeRate = nullableDoubleAdapter.fromJson(reader)
        9 -> {
          enriched = nullableEnrichedDataAdapter.fromJson(reader)
          // Clear the default bit of "enriched" (parameter 9)
          mask = mask and (1 shl 9).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, when enriched was read, the mask goes from -1 to -1 and ~512, which is -513,
    // the same as (1 shl 9).inv(), so the direct constructor call runs.
    if (mask == (1 shl 9).inv()) {
      // Every defaulted parameter was read, so the constructor is called directly
      return Transaction(
          category = category ?: throw JsonErrors.missingProperty("category", "category", reader),
          description = description ?: throw JsonErrors.missingProperty("description", "description",
              reader),
          amount = amount ?: throw JsonErrors.missingProperty("amount", "amount", reader),
          effectiveDate = effectiveDate ?: throw JsonErrors.missingProperty("effectiveDate",
              "effectiveDate", reader),
          postDate = postDate,
          referenceNbr = referenceNbr,
          co2Kg = co2Kg,
          isClimatePositive = isClimatePositive,
          exchangeRate = exchangeRate,
          enriched = enriched
      )
    }
    // Otherwise the synthetic defaults constructor is invoked reflectively
    val localConstructor: Constructor<Transaction> = this.constructorRef
        ?: Transaction::class.java.getDeclaredConstructor(TransactionCategory::class.java,
            String::class.java, Double::class.javaPrimitiveType, String::class.java, String::class.java,
            String::class.java, Double::class.javaObjectType, Boolean::class.javaObjectType,
            Double::class.javaObjectType, EnrichedData::class.java, Int::class.javaPrimitiveType,
            JsonErrors.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The mask argument tells the defaults constructor to apply enriched's null default while bit
    // 9 is still set, and the trailing null fills the marker parameter. Missing required fields
    // still throw before the call.
    return localConstructor.newInstance(
        category ?: throw JsonErrors.missingProperty("category", "category", reader),
        description ?: throw JsonErrors.missingProperty("description", "description", reader),
        amount ?: throw JsonErrors.missingProperty("amount", "amount", reader),
        effectiveDate ?: throw JsonErrors.missingProperty("effectiveDate", "effectiveDate", reader),
        postDate,
        referenceNbr,
        co2Kg,
        isClimatePositive,
        exchangeRate,
        enriched,
        mask,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: Transaction?) {
    if (value_ == null) {
      // Null input is refused; nullSafe() is how a caller allows a null value.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Fields are written in constructor order, which matches the options list.
    writer.beginObject()
    writer.name("category")
    transactionCategoryAdapter.toJson(writer, value_.category)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("amount")
    doubleAdapter.toJson(writer, value_.amount)
    writer.name("effectiveDate")
    stringAdapter.toJson(writer, value_.effectiveDate)
    writer.name("postDate")
    nullableStringAdapter.toJson(writer, value_.postDate)
    writer.name("referenceNbr")
    nullableStringAdapter.toJson(writer, value_.referenceNbr)
    writer.name("co2Kg")
    nullableDoubleAdapter.toJson(writer, value_.co2Kg)
    writer.name("isClimatePositive")
    nullableBooleanAdapter.toJson(writer, value_.isClimatePositive)
    writer.name("exchangeRate")
    nullableDoubleAdapter.toJson(writer, value_.exchangeRate)
    writer.name("enriched")
    nullableEnrichedDataAdapter.toJson(writer, value_.enriched)
    writer.endObject()
  }
}
