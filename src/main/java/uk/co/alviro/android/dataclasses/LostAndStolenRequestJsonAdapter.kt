/*
 * Reads and writes LostAndStolenRequest as a flat JSON object with three keys. fromJson streams
 * through the object and collects each recognised key into a nullable local. It skips anything
 * else, and only after endObject does it check that all three keys were seen before calling the
 * constructor. toJson emits the keys in declaration order through the string, boolean and int
 * adapters obtained from Moshi when the adapter is built.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.internal.Util as JsonErrors

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LostAndStolenRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<LostAndStolenRequest>() {
    /**
     * Positions here are the cases below: selectedCardId is 0, isPinCompromised is 1 and
     * reasonForReplacingCard is 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "selectedCardId", "isPinCompromised",
        "reasonForReplacingCard"
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "selectedCardId")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isPinCompromised")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "reasonForReplacingCard")

    override fun fromJson(reader: JsonReader): LostAndStolenRequest {
        reader.beginObject()
        var selectedCardId: String? = null
        var isPinCompromised: Boolean? = null
        var reasonForReplacingCard: Int? = null
        while (reader.hasNext()) {
            // Unmatched names return -1 and are skipped with their values; a key given twice
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null for any of the three keys throws at once, which is a separate
                // error from a key that is absent.
                0 -> selectedCardId = stringAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull(
                        "selectedCardId",
                        "selectedCardId", reader
                    )
                1 -> isPinCompromised = booleanAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull(
                        "isPinCompromised", "isPinCompromised",
                        reader
                    )
                // The number is taken as given, with no check on which reason codes are
                // meaningful. For example, {"reasonForReplacingCard": 2} yields 2, while a
                // non-integer such as 2.5 fails in the reader rather than being rounded.
                2 -> reasonForReplacingCard = intAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull(
                        "reasonForReplacingCard",
                        "reasonForReplacingCard", reader
                    )
            }
        }
        reader.endObject()
        // Example: {"selectedCardId":"c1","isPinCompromised":true} leaves reasonForReplacingCard
        // null, so the third argument throws a missing-property error and no object is built.
        return LostAndStolenRequest(
            selectedCardId ?: throw JsonErrors.missingProperty(
                "selectedCardId",
                "selectedCardId", reader
            ),
            isPinCompromised ?: throw JsonErrors.missingProperty(
                "isPinCompromised",
                "isPinCompromised", reader
            ),
            reasonForReplacingCard ?: throw JsonErrors.missingProperty(
                "reasonForReplacingCard",
                "reasonForReplacingCard", reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: LostAndStolenRequest?) {
        // Writing null is refused; callers that need null output have to wrap the adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Keys are always written in this order, whatever order the input had when it was read.
        writer.beginObject()
        writer.name("selectedCardId")
        stringAdapter.toJson(writer, value.selectedCardId)
        writer.name("isPinCompromised")
        booleanAdapter.toJson(writer, value.isPinCompromised)
        writer.name("reasonForReplacingCard")
        intAdapter.toJson(writer, value.reasonForReplacingCard)
        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(42)
            .append("GeneratedJsonAdapter(")
            .append("LostAndStolenRequest")
            .append(')')
            .toString()
    }
}
