/*
 * Converts a DiscoveryResponse to and from a JSON object with the keys "status" and "data".
 * fromJson walks the object once and routes each key by its options index to the String adapter or
 * the DiscoveryData adapter. It builds the response only after both values were read and found
 * non-null. toJson writes the same two keys in fixed order through the same child adapters.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.internal.Util as JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * [JsonAdapter] built of [moshi] for the [DiscoveryResponse] model class
 *
 * @param moshi The builder
 */
class DiscoveryResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DiscoveryResponse>() {

    /**
     * Key order sets the indices that selectName returns: "status" is 0 and "data" is 1, so
     * reordering here means swapping the when branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("status", "data")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "status"
    )

    private val discoveryDataAdapter: JsonAdapter<DiscoveryData> =
        moshi.adapter(DiscoveryData::class.java, emptySet(), "data")

    override fun fromJson(reader: JsonReader): DiscoveryResponse {
        reader.beginObject()
        var status: String? = null
        var data: DiscoveryData? = null
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, and an unknown key yields -1 and is
            // skipped, so extra fields are tolerated.
            when (reader.selectName(options)) {
                0 -> {
                    status = stringAdapter.fromJson(reader)
                    if (status == null) {
                        // An explicit JSON null fails at once with the reader's path, before the
                        // end of the object.
                        throw JsonErrors.unexpectedNull("status", "status", reader)
                    }
                }
                1 -> {
                    data = discoveryDataAdapter.fromJson(reader)
                    if (data == null) {
                        throw JsonErrors.unexpectedNull("data_", "data", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (status == null) {
            throw JsonErrors.missingProperty("status", "status", reader)
        }
        // For example, {"status":"ok"} passes the status check and fails here.
        if (data == null) {
            throw JsonErrors.missingProperty("data_", "data", reader)
        }
        return DiscoveryResponse(status, data)
    }

    /**
     * Callers that need JSON null written must wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: DiscoveryResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("data")
        discoveryDataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    override fun toString(): String {
        return ("GeneratedJsonAdapter(DiscoveryResponse)")
    }
}
