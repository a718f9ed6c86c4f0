/*
 * Maps CardNumbersDataList to a JSON object whose only member is a "cards" array. The list adapter
 * is resolved from the parameterized type List<CardNumbersData>, so each element goes through the
 * adapter Moshi holds for CardNumbersData. fromJson requires "cards" to be present and non-null,
 * and toJson writes it back.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.internal.Util as JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class CardNumbersDataListJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CardNumbersDataList>() {
  /**
   * "cards" is the only known name, at index 0; every other name gives -1 and is skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("cards")

  private val listOfCardNumbersDataAdapter: JsonAdapter<List<CardNumbersData>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CardNumbersData::class.java),
      emptySet(), "cards")

  override fun fromJson(reader: JsonReader): CardNumbersDataList {
    reader.beginObject()
    var cards: List<CardNumbersData>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An empty array yields an empty list and is accepted, but JSON null fails here.
        0 -> cards = listOfCardNumbersDataAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("cards",
            "cards", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object without "cards", such as {}, fails here with missingProperty.
    return CardNumbersDataList(
        cards = cards ?: throw JsonErrors.missingProperty("cards", "cards", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CardNumbersDataList?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cards")
    listOfCardNumbersDataAdapter.toJson(writer, value_.cards)
    writer.endObject()
  }

  /**
   * Capacity 41 is 21 for "GeneratedJsonAdapter(" plus 19 for the class name plus 1 for ")".
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("CardNumbersDataList").append(')')
  }
}
