/*
 * Reads and writes the status-and-data object that wraps a BannerResponseData. fromJson matches
 * keys against options, sends "status" to a String adapter and "data" to the BannerResponseData
 * adapter from the same Moshi instance, and skips anything else. Both fields are required: an
 * explicit JSON null throws while reading, and a missing key throws after the object closes.
 * toJson writes "status" and then "data".
 */
package uk.co.alviro.android.dataclasses.notifications

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonErrors

class BannerResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BannerResponse>() {
    /**
     * Index 0 is "status" and 1 is "data", matching the branches of the when below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "data")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "status")

    private val bannerResponseDataAdapter: JsonAdapter<BannerResponseData>
            = moshi.adapter(BannerResponseData::class.java, emptySet(), "data")

    override fun fromJson(reader: JsonReader): BannerResponse {
        var status: String? = null
        var bannerResponse: BannerResponseData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    status = stringAdapter.fromJson(reader)
                        ?: throw JsonErrors.unexpectedNull("status", "status", reader)
                }
                1 -> {
                    bannerResponse = bannerResponseDataAdapter.fromJson(reader)
                        ?: throw JsonErrors.unexpectedNull("data_", "data", reader)
                }
                -1 -> {
                    // Drops the unknown name and its whole value, even a nested object, so extra
                    // fields in the response do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The missing-key checks run only after endObject, so a key that appears twice keeps its
        // last value.
        return BannerResponse(
            status ?: throw JsonErrors.missingProperty("status", "status", reader),
            bannerResponse ?: throw JsonErrors.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: BannerResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write " +
                    "nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.name("data")
        bannerResponseDataAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("BannerResponse").append(')')
    }
}
