/*
 * Reads and writes Engagements as a JSON object with an offers array and an engagements array of
 * strings. Each list is handled by an adapter Moshi supplies for the parameterized List type, so
 * element conversion goes to whatever adapter Moshi has for Offer and String. fromJson accepts the
 * two keys in any order and skips unknown ones, then requires both; toJson writes offers, then
 * engagements.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class EngagementsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Engagements>() {
    /**
     * Positions 0 and 1 are the branch numbers selectName returns in fromJson.
     */
    private val options: Options = Options.of(
        "offers",
        "engagements",
    )

    /**
     * Types.newParameterizedType keeps the element type, which a plain List class would lose, so
     * Moshi can choose an adapter for List<Offer>.
     */
    private val listOfOfferAdapter: JsonAdapter<List<Offer>> = moshi.adapter<List<Offer>>(
        Types.newParameterizedType(List::class.java, Offer::class.java),
        emptySet(),
        "offers"
    )

    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter<List<String>>(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "engagements"
    )

    /**
     * 33 is the exact length of GeneratedJsonAdapter(Engagements).
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("Engagements").append(')')
    }

    override fun fromJson(reader: JsonReader): Engagements {
        var offers: List<Offer>? = null
        var engagements: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null array value throws at once; an absent key is reported after endObject by
                // missingProperty.
                0 -> offers = listOfOfferAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "offers", "offers", reader)
                1 -> engagements = listOfStringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "engagements", "engagements", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Engagements(
            offers = offers ?: throw missingProperty("offers", "offers", reader),
            engagements = engagements ?: throw missingProperty("engagements", "engagements", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Engagements?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("offers")
        listOfOfferAdapter.toJson(writer, value.offers)
        writer.name("engagements")
        listOfStringAdapter.toJson(writer, value.engagements)
        writer.endObject()
    }
}
