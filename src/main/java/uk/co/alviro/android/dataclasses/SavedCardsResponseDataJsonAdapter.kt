/*
 * Converts SavedCardsResponseData to and from a JSON object holding a single cards key. The list
 * adapter is requested for List<SavedCard>, so Moshi reads and writes each element with whatever
 * adapter it resolves for SavedCard. The cards key is optional: a missing key and a JSON null both
 * give a null list, and no missing-property check is made.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class SavedCardsResponseDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SavedCardsResponseData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("cards")
    private val nullableListOfSavedCardAdapter: JsonAdapter<List<SavedCard>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, SavedCard::class.java),
        emptySet(), "cards")

    override fun fromJson(reader: JsonReader): SavedCardsResponseData {
        var cards: List<SavedCard>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> cards = nullableListOfSavedCardAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SavedCardsResponseData(
            cards = cards
        )
    }

    override fun toJson(writer: JsonWriter, value_: SavedCardsResponseData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cards")
        nullableListOfSavedCardAdapter.toJson(writer, value_.cards)
        writer.endObject()
    }

    /**
     * 44 is 21 prefix characters, plus 22 for SavedCardsResponseData, plus 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("SavedCardsResponseData").append(')')
    }
}
