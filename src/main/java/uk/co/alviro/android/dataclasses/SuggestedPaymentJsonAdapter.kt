/*
 * Converts SuggestedPayment to and from JSON using Moshi's streaming API. fromJson matches each
 * name against amount and type, decodes the values into nullable locals and skips unknown names.
 * It constructs the object once the closing brace has been read, and throws if either key was
 * absent or null. toJson writes amount followed by type.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.internal.Util as JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SuggestedPaymentJsonAdapter(moshi: Moshi) : JsonAdapter<SuggestedPayment>() {
    private val options: JsonReader.Options = JsonReader.Options.of("amount", "type")

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType,
            emptySet(), "amount")

    /**
     * This adapter comes from the Moshi instance, which decides how strings in the JSON map to
     * SuggestedPaymentType constants.
     */
    private val suggestedPaymentTypeAdapter: JsonAdapter<SuggestedPaymentType> =
            moshi.adapter(SuggestedPaymentType::class.java, emptySet(), "type")

    /**
     * 38 is the exact length of GeneratedJsonAdapter(SuggestedPayment), which is 21 plus 16 plus
     * 1.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("SuggestedPayment").append(')')
    }

    override fun fromJson(reader: JsonReader): SuggestedPayment {
        var amount: Float? = null
        var type: SuggestedPaymentType? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    amount = floatAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("amount", "amount",
                            reader)
                }
                1 -> {
                    // A JSON null for type is rejected here rather than stored, so the later
                    // missing-property check only catches an absent key.
                    type = suggestedPaymentTypeAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("type",
                            "type", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // amount is checked first, so an empty object {} fails with missingProperty for amount.
        return SuggestedPayment(
                amount = amount ?: throw JsonErrors.missingProperty("amount", "amount", reader),
                type = type ?: throw JsonErrors.missingProperty("type", "type", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SuggestedPayment?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The output always has exactly these two keys, in this order.
        writer.beginObject()
        writer.name("amount")
        floatAdapter.toJson(writer, value_.amount)
        writer.name("type")
        suggestedPaymentTypeAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
