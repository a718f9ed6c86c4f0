/*
 * Converts MarketingPreferencesRequest to and from a one-key JSON object holding customerNumber as
 * a string. Reading skips any other key and rejects an explicit null at once. It reports a missing
 * key only after the object ends. Writing emits the single key.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.internal.Util as JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MarketingPreferencesRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MarketingPreferencesRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("customerNumber")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "customerNumber")

    override fun fromJson(reader: JsonReader): MarketingPreferencesRequest {
        var customerNumber: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Unmatched names return -1 without being consumed, so both the name and its value are
            // skipped; a repeated customerNumber keeps the last value.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    customerNumber = stringAdapter.fromJson(reader)
                    if (customerNumber == null) {
                        throw JsonErrors.unexpectedNull("customerNumber", "customerNumber", reader)
                    }
                }
            }
        }
        reader.endObject()
        if (customerNumber == null) {
            throw JsonErrors.missingProperty("customerNumber", "customerNumber", reader)
        }

        return MarketingPreferencesRequest(
            customerNumber = customerNumber
        )
    }

    /**
     * Throws on a null request instead of emitting JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: MarketingPreferencesRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                "values.")
        }
        writer.beginObject()
        writer.name("customerNumber")
        stringAdapter.toJson(writer, value_.customerNumber)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 49 equals 21 prefix characters, 27 for the class name and 1 for the closing
        // parenthesis.
        return buildString(49) {
            append("GeneratedJsonAdapter(").append("MarketingPreferencesRequest").append(')')
        }
    }
}
