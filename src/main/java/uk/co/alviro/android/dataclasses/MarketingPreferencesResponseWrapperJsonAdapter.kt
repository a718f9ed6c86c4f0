/*
 * Converts MarketingPreferencesResponseWrapper to and from a JSON object with two required keys.
 * Moshi's String adapter reads status, and data goes to whatever adapter Moshi supplies for
 * MarketingPreferencesResponse. fromJson fills two nullable locals while walking the keys in any
 * order, then checks both before calling the constructor. toJson always writes status before data.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.internal.Util as JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MarketingPreferencesResponseWrapperJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MarketingPreferencesResponseWrapper>() {
    /**
     * Option indices follow this order: 0 is status, 1 is data and -1 is anything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "data")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(`String`::class.java,
        emptySet(), "status")

    private val marketingPreferencesResponseAdapter: JsonAdapter<MarketingPreferencesResponse> =
        moshi.adapter(MarketingPreferencesResponse::class.java, emptySet(),
            "data")

    override fun toString(): String = buildString(57) {
        append("GeneratedJsonAdapter(").append("MarketingPreferencesResponseWrapper").append(')')
    }

    override fun fromJson(reader: JsonReader): MarketingPreferencesResponseWrapper {
        var status: String? = null
        var data: MarketingPreferencesResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for status is rejected immediately rather than left
                    // for the missing-key check.
                    status = stringAdapter.fromJson(reader) ?: throw `JsonErrors`.unexpectedNull(
                        "status",
                        "status", reader)
                }
                // The nested object is parsed fully by the delegate adapter, so its own missing or
                // null events key surfaces here as an exception.
                1 -> {
                    data = marketingPreferencesResponseAdapter.fromJson(reader)
                        ?: throw `JsonErrors`.unexpectedNull("data_",
                            "data", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both checks run after endObject, so an absent key is reported only once the whole object
        // is consumed, and status is checked before data.
        return MarketingPreferencesResponseWrapper(
            status = status ?: throw `JsonErrors`.missingProperty("status", "status", reader),
            data = data ?: throw `JsonErrors`.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: MarketingPreferencesResponseWrapper?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        this.stringAdapter.toJson(writer, value_.status)
        writer.name("data")
        this.marketingPreferencesResponseAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
