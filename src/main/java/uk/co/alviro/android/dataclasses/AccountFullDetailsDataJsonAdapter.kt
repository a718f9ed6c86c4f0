/*
 * Reads and writes AccountFullDetailsData as a flat JSON object of ten keys. fromJson stores each
 * key's value in a nullable local and builds the object only after the whole JSON object has been
 * read, so only the five non-null properties can fail as missing. toJson writes all ten names in a
 * fixed order. One String? adapter and one Boolean adapter are shared across several keys.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class AccountFullDetailsDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<AccountFullDetailsData>() {
  /**
   * The when branches in fromJson match these positions, so reordering or inserting names means
   * renumbering those branches; "isInCollectionsBilling" is the JSON key for the isInCollections
   * property.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("blockCode1", "blockCode2",
      "pD36", "hasPromoPlan", "hasBnpl", "isInCollectionsBilling", "accountNumber",
      "hasDirectDebit", "paymentDueDate", "ddInfo")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "blockCode1")

  private val nullablePD36DataAdapter: JsonAdapter<PD36Data?> =
      moshi.adapter(PD36Data::class.java, emptySet(), "pD36")

  /**
   * javaPrimitiveType gives the primitive boolean type, and this single adapter serves all four
   * Boolean keys.
   */
  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "hasPromoPlan")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "accountNumber")

  private val nullableDirectDebitInfoAdapter: JsonAdapter<DirectDebitInfo?> =
      moshi.adapter(DirectDebitInfo::class.java, emptySet(), "ddInfo")

  override fun fromJson(reader: JsonReader): AccountFullDetailsData {
    var blockCode1: String? = null
    var blockCode2: String? = null
    var pD36: PD36Data? = null
    // Required Booleans start as nullable locals so that, after the loop, an absent key can be
    // told apart from false.
    var hasPromoPlan: Boolean? = null
    var hasBnpl: Boolean? = null
    var isInCollections: Boolean? = null
    var accountNumber: String? = null
    var hasDirectDebit: Boolean? = null
    var paymentDueDate: String? = null
    var ddInfo: DirectDebitInfo? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Optional keys store an explicit null as is, so a null value and an absent key give the
        // same result.
        0 -> blockCode1 = nullableStringAdapter.fromJson(reader)
        1 -> blockCode2 = nullableStringAdapter.fromJson(reader)
        2 -> pD36 = nullablePD36DataAdapter.fromJson(reader)
        // Required keys throw as soon as an explicit null is read; a repeated key overwrites the
        // earlier value.
        3 -> hasPromoPlan = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("hasPromoPlan",
            "hasPromoPlan", reader)
        4 -> hasBnpl = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("hasBnpl", "hasBnpl",
            reader)
        5 -> isInCollections = booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
            "isInCollections", "isInCollectionsBilling", reader)
        6 -> accountNumber = stringAdapter.fromJson(reader) ?: throw unexpectedNull("accountNumber",
            "accountNumber", reader)
        7 -> hasDirectDebit = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("hasDirectDebit",
            "hasDirectDebit", reader)
        8 -> paymentDueDate = nullableStringAdapter.fromJson(reader)
        9 -> ddInfo = nullableDirectDebitInfoAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example:
    // {"accountNumber":"1","hasPromoPlan":true,"hasBnpl":false,"isInCollectionsBilling":false} has
    // no hasDirectDebit key, so missingProperty is thrown for it here, after the whole object has
    // been read.
    return AccountFullDetailsData(
        blockCode1 = blockCode1,
        blockCode2 = blockCode2,
        pD36 = pD36,
        hasPromoPlan = hasPromoPlan ?: throw missingProperty("hasPromoPlan", "hasPromoPlan", reader),
        hasBnpl = hasBnpl ?: throw missingProperty("hasBnpl", "hasBnpl", reader),
        isInCollections = isInCollections ?: throw missingProperty("isInCollections",
            "isInCollectionsBilling", reader),
        accountNumber = accountNumber ?: throw missingProperty("accountNumber", "accountNumber",
            reader),
        hasDirectDebit = hasDirectDebit ?: throw missingProperty("hasDirectDebit", "hasDirectDebit",
            reader),
        paymentDueDate = paymentDueDate,
        ddInfo = ddInfo
    )
  }

  override fun toJson(writer: JsonWriter, value_: AccountFullDetailsData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("blockCode1")
    nullableStringAdapter.toJson(writer, value_.blockCode1)
    writer.name("blockCode2")
    nullableStringAdapter.toJson(writer, value_.blockCode2)
    writer.name("pD36")
    nullablePD36DataAdapter.toJson(writer, value_.pD36)
    writer.name("hasPromoPlan")
    booleanAdapter.toJson(writer, value_.hasPromoPlan)
    writer.name("hasBnpl")
    booleanAdapter.toJson(writer, value_.hasBnpl)
    writer.name("isInCollectionsBilling")
    booleanAdapter.toJson(writer, value_.isInCollections)
    writer.name("accountNumber")
    stringAdapter.toJson(writer, value_.accountNumber)
    writer.name("hasDirectDebit")
    booleanAdapter.toJson(writer, value_.hasDirectDebit)
    writer.name("paymentDueDate")
    nullableStringAdapter.toJson(writer, value_.paymentDueDate)
    writer.name("ddInfo")
    nullableDirectDebitInfoAdapter.toJson(writer, value_.ddInfo)
    writer.endObject()
  }

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("AccountFullDetailsData").append(')')
    }
}
