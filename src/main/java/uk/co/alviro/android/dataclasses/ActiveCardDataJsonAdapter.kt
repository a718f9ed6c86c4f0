/*
 * Converts ActiveCardData to and from a JSON object with four required keys: one string and three
 * booleans. fromJson reads the keys in any order and matches each against the options table by
 * index. It builds the value only once the object has closed. toJson writes the keys in a fixed
 * order through the same two delegate adapters. Both delegates come from the Moshi instance passed
 * in, so any String or Boolean adapter registered there also applies here.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.internal.Util as JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class ActiveCardDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ActiveCardData>() {
    /**
     * Indexes 0 to 3 here are the branches of the when in fromJson, so reordering these names
     * means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cardNumber", "isPrimary", "isPendingActivation",
            "isFrozen")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "cardNumber")

    /**
     * One Boolean adapter reads and writes all three flags, even though only isPrimary is passed
     * as its label.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
            "isPrimary")

    @Volatile
    private var constructorRef: Constructor<ActiveCardData>? = null

    override fun fromJson(reader: JsonReader): ActiveCardData {
        var cardNumber: String? = null
        var isPrimary: Boolean? = null
        var isPendingActivation: Boolean? = null
        var isFrozen: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for an unknown key without consuming it, so both the name and
            // its value are skipped. A repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null is rejected at once rather than being treated as an
                    // absent key.
                    cardNumber = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("cardNumber",
                            "cardNumber", reader)
                }
                1 -> {
                    isPrimary = booleanAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("isPrimary", "isPrimary",
                            reader)
                }
                2 -> {
                    isPendingActivation = booleanAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("isPendingActivation", "isPendingActivation", reader)
                }
                3 -> {
                    isFrozen = booleanAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("isFrozen", "isFrozen",
                            reader)
                }
            }
        }
        reader.endObject()
        // A key that was never seen leaves its local null, which is reported as a missing
        // property. For example, {"cardNumber":"1","isPrimary":true} fails on isPendingActivation.
        return ActiveCardData(
                cardNumber = cardNumber ?: throw JsonErrors.missingProperty("cardNumber", "cardNumber", reader),
                isPrimary = isPrimary ?: throw JsonErrors.missingProperty("isPrimary", "isPrimary", reader),
                isPendingActivation = isPendingActivation ?: throw JsonErrors.missingProperty("isPendingActivation", "isPendingActivation",
                        reader),
                isFrozen = isFrozen ?: throw JsonErrors.missingProperty("isFrozen", "isFrozen", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ActiveCardData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cardNumber")
        stringAdapter.toJson(writer, value_.cardNumber)
        writer.name("isPrimary")
        booleanAdapter.toJson(writer, value_.isPrimary)
        writer.name("isPendingActivation")
        booleanAdapter.toJson(writer, value_.isPendingActivation)
        writer.name("isFrozen")
        booleanAdapter.toJson(writer, value_.isFrozen)
        writer.endObject()
    }

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("ActiveCardData").append(')')
    }
}
