/*
 * Reads and writes a CardNumbersData as a flat JSON object of seven members. fromJson stores each
 * matched member in a nullable local, in any order, and skips unknown names. It constructs the
 * data class only after endObject and fails if any member was absent or null. toJson writes all
 * seven in declaration order. Three delegate adapters are fetched from Moshi once: the four
 * booleans share one, and the two strings share another.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.internal.Util as JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CardNumbersDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CardNumbersData>() {
  /**
   * Indexes 0 to 6 follow this list and must match the when branches in fromJson; reordering the
   * names means renumbering the branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("isActive", "isBlocked",
      "isPrimary", "isPendingActivation", "lastFourCardNumbers", "cardNumber", "blockCode")

  /**
   * This one adapter serves all four boolean members; the "isActive" argument only labels the
   * Moshi lookup and does not limit which member it reads.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isActive")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "lastFourCardNumbers")

  /**
   * Shared by cardNumber and blockCode, even though the lookup is labelled "cardNumber".
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "cardNumber")

  override fun fromJson(reader: JsonReader): CardNumbersData {
    reader.beginObject()
    // Null means "not seen yet", which lets the constructor step detect a missing member for each
    // property.
    var isActive: Boolean? = null
    var isBlocked: Boolean? = null
    var isPrimary: Boolean? = null
    var isPendingActivation: Boolean? = null
    var lastFourCardNumbers: Int? = null
    var cardNumber: String? = null
    var blockCode: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A member present with JSON null fails here with unexpectedNull, which is separate from
        // the missingProperty error raised for an absent member.
        0 -> isActive = booleanAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("isActive",
            "isActive", reader)
        1 -> isBlocked = booleanAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("isBlocked",
            "isBlocked", reader)
        2 -> isPrimary = booleanAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("isPrimary",
            "isPrimary", reader)
        3 -> isPendingActivation = booleanAdapter.fromJson(reader) ?:
            throw JsonErrors.unexpectedNull("isPendingActivation", "isPendingActivation", reader)
        // The value is read through the Int adapter, so a non-integer JSON value for this member
        // fails while parsing.
        4 -> lastFourCardNumbers = intAdapter.fromJson(reader) ?:
            throw JsonErrors.unexpectedNull("lastFourCardNumbers", "lastFourCardNumbers", reader)
        5 -> cardNumber = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("cardNumber",
            "cardNumber", reader)
        6 -> blockCode = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("blockCode",
            "blockCode", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Discards both the unknown name and its value so the loop stays aligned on member
          // names.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, an object with all members except "blockCode" passes the loop, then fails here
    // with missingProperty naming blockCode.
    return CardNumbersData(
        isActive = isActive ?: throw JsonErrors.missingProperty("isActive", "isActive", reader),
        isBlocked = isBlocked ?: throw JsonErrors.missingProperty("isBlocked", "isBlocked", reader),
        isPrimary = isPrimary ?: throw JsonErrors.missingProperty("isPrimary", "isPrimary", reader),
        isPendingActivation = isPendingActivation ?: throw JsonErrors.missingProperty("isPendingActivation",
            "isPendingActivation", reader),
        lastFourCardNumbers = lastFourCardNumbers ?: throw JsonErrors.missingProperty("lastFourCardNumbers",
            "lastFourCardNumbers", reader),
        cardNumber = cardNumber ?: throw JsonErrors.missingProperty("cardNumber", "cardNumber", reader),
        blockCode = blockCode ?: throw JsonErrors.missingProperty("blockCode", "blockCode", reader)
    )
  }

  /**
   * A null value throws; nullable output needs the nullSafe wrapper.
   */
  override fun toJson(writer: JsonWriter, value_: CardNumbersData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The write order is fixed to declaration order, so the output order does not depend on the
    // input order.
    writer.beginObject()
    writer.name("isActive")
    booleanAdapter.toJson(writer, value_.isActive)
    writer.name("isBlocked")
    booleanAdapter.toJson(writer, value_.isBlocked)
    writer.name("isPrimary")
    booleanAdapter.toJson(writer, value_.isPrimary)
    writer.name("isPendingActivation")
    booleanAdapter.toJson(writer, value_.isPendingActivation)
    writer.name("lastFourCardNumbers")
    intAdapter.toJson(writer, value_.lastFourCardNumbers)
    writer.name("cardNumber")
    stringAdapter.toJson(writer, value_.cardNumber)
    writer.name("blockCode")
    stringAdapter.toJson(writer, value_.blockCode)
    writer.endObject()
  }

  /**
   * Capacity 37 is 21 for "GeneratedJsonAdapter(" plus 15 for the class name plus 1 for ")".
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("CardNumbersData").append(')')
  }
}
