/*
 * Reads and writes CreditOffer as a JSON object with required apr and isDownSell keys, passing
 * each value to Float and Boolean adapters that are fetched from Moshi when the adapter is built.
 * fromJson gathers both values into nullable locals while it scans keys in any order and skips
 * unknown ones, then builds the offer. toJson always writes apr before isDownSell.
 */
package uk.co.alviro.creditcard.core.model.data

import com.squareup.moshi.internal.Util as JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * JsonAdapter for {uk.co.alviro.creditcard.core.model.data.CreditOffer.
 */
class CreditOfferJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CreditOffer>() {
    public override fun fromJson(reader: JsonReader): CreditOffer {
        var apr: Float? = null
        var isDownSell: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The Float adapter yields null for a JSON null, which is rejected here rather
                // than left to the missing-property check, so {"apr": null} fails with an
                // unexpected-null error.
                0 -> apr = floatAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("apr",
                    "apr", reader)
                1 -> isDownSell = booleanAdapter.fromJson(reader) ?: throw
                        JsonErrors.unexpectedNull("isDownSell", "isDownSell", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both fields are non-nullable primitives, so an absent key is an error; for example,
        // {"apr": 19.9} throws for isDownSell.
        return CreditOffer(
            apr = apr ?: throw JsonErrors.missingProperty("apr", "apr", reader),
            isDownSell = isDownSell ?: throw JsonErrors.missingProperty("isDownSell", "isDownSell",
                reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: CreditOffer?) {
        if (value == null)
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("apr")
        floatAdapter.toJson(writer, value.apr)
        writer.name("isDownSell")
        booleanAdapter.toJson(writer, value.isDownSell)
        writer.endObject()
    }

    public override fun toString(): String = "GeneratedJsonAdapter(" + "CreditOffer" + ")"

    private val options: JsonReader.Options = JsonReader.Options.of("apr", "isDownSell")

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(),
        "apr")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "isDownSell")
}
