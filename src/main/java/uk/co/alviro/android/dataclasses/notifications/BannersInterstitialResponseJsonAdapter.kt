/*
 * Reads and writes the envelope that pairs a status string with a BannersInterstitialResponseData.
 * Each known key goes to its own delegate adapter, unknown keys are skipped, and both fields must
 * be present and non-null. A JSON null throws as soon as it is read, while an absent key throws
 * only once the whole object has been consumed. toJson emits "status" followed by "data" and
 * rejects a null value.
 */
package uk.co.alviro.android.dataclasses.notifications

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonErrors

class BannersInterstitialResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BannersInterstitialResponse>() {
    /**
     * Order sets the indexes: "status" is 0 and "data" is 1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "data")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "status")

    private val bannersInterstitialResponseDataAdapter:
            JsonAdapter<BannersInterstitialResponseData> =
            moshi.adapter(BannersInterstitialResponseData::class.java, emptySet(), "data")

    override fun fromJson(reader: JsonReader): BannersInterstitialResponse {
        var status: String? = null
        var bannersInterstitialResponse: BannersInterstitialResponseData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null status fails here with the key name, before the rest of the
                    // object is read.
                    status = stringAdapter.fromJson(reader)
                        ?: throw JsonErrors.unexpectedNull("status", "status", reader)
                }
                1 -> {
                    // The nested payload adapter consumes the whole "data" object, whose own
                    // fields may be null.
                    bannersInterstitialResponse = bannersInterstitialResponseDataAdapter.fromJson(
                        reader) ?: throw JsonErrors.unexpectedNull("data_", "data", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"status":"ok"} gets past the loop but throws here, because data was never
        // assigned.
        return BannersInterstitialResponse(
            status ?: throw JsonErrors.missingProperty("status", "status", reader),
            bannersInterstitialResponse ?: throw JsonErrors.missingProperty(
                "data_", "data", reader)
        )
    }

    /**
     * Throws on null; a nullSafe wrapper is needed to write a null envelope.
     */
    override fun toJson(writer: JsonWriter, value: BannersInterstitialResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write " +
                    "nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.name("data")
        bannersInterstitialResponseDataAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("BannersInterstitialResponse").append(')')
    }
}
