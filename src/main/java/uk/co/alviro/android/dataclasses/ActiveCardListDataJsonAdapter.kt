/*
 * Reads and writes ActiveCardListData as a JSON object with one required key, cards. The cards
 * array is handed to a List<ActiveCardData> adapter from the Moshi instance, which parses each
 * element with the per-card adapter.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.internal.Util as JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ActiveCardListDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ActiveCardListData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("cards")

    /**
     * Types.newParameterizedType keeps the element type, so Moshi can choose a list adapter that
     * builds ActiveCardData elements.
     */
    private val listOfActiveCardDataAdapter: JsonAdapter<List<ActiveCardData>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ActiveCardData::class.java), emptySet(),
            "cards")

    override fun fromJson(reader: JsonReader): ActiveCardListData {
        var cards: List<ActiveCardData>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys are skipped. A null cards value throws, and an empty array gives an
            // empty list.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> cards = listOfActiveCardDataAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("cards",
                        "cards", reader)
            }
        }
        reader.endObject()
        // If the cards key is absent, this throws a missing-property error rather than defaulting.
        return ActiveCardListData(
                cards = cards ?: throw JsonErrors.missingProperty("cards", "cards", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ActiveCardListData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cards")
        listOfActiveCardDataAdapter.toJson(writer, value_.cards)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("ActiveCardListData").append(')')
    }
}
