/*
 * Reads and writes a DiscoveryServiceConfiguration as a JSON object with "baseUrl" and
 * "endpoints". The constructor obtains a String adapter and a DiscoveryEndpoints adapter from the
 * given Moshi once, and fromJson and toJson both hand each value to them. fromJson collects the
 * two values in any key order and checks both before constructing the configuration. toJson writes
 * them back under the same keys.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.internal.Util as JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * [JsonAdapter] built of [moshi] for the [DiscoveryServiceConfiguration] model class
 *
 * @param moshi The builder
 */
class DiscoveryServiceConfigurationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DiscoveryServiceConfiguration>() {

    /**
     * Indices follow key order: "baseUrl" is 0 and "endpoints" is 1, matching the when branches
     * below.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("baseUrl", "endpoints")

    /**
     * Requested with an empty annotation set, so no JsonQualifier applies to this lookup.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "baseUrl"
    )

    private val discoveryEndpointsAdapter: JsonAdapter<DiscoveryEndpoints> =
        moshi.adapter(DiscoveryEndpoints::class.java, emptySet(), "endpoints")

    override fun fromJson(reader: JsonReader): DiscoveryServiceConfiguration {
        reader.beginObject()
        var baseUrl: String? = null
        var endpoints: DiscoveryEndpoints? = null
        while (reader.hasNext()) {
            // Matching is exact and case sensitive, so a key "baseURL" yields -1 and is skipped,
            // which leaves baseUrl unset until the missing-property check fails.
            when (reader.selectName(options)) {
                0 -> {
                    baseUrl = stringAdapter.fromJson(reader)
                    if (baseUrl == null) {
                        // {"baseUrl":null} throws here, which is reported apart from a key that is
                        // absent.
                        throw JsonErrors.unexpectedNull(
                            "baseUrl", "baseUrl", reader
                        )
                    }
                }
                1 -> {
                    endpoints = discoveryEndpointsAdapter.fromJson(reader)
                    if (endpoints == null) {
                        throw JsonErrors.unexpectedNull(
                            "endpoints", "endpoints", reader
                        )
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

        // These checks run after endObject, so the whole object is consumed before a missing
        // property is reported.
        if (baseUrl == null) {
            throw JsonErrors.missingProperty("baseUrl", "baseUrl", reader)
        }

        if (endpoints == null) {
            throw JsonErrors.missingProperty("endpoints", "endpoints", reader)
        }

        return DiscoveryServiceConfiguration(
            baseUrl,
            endpoints
        )
    }

    /**
     * A null value throws NullPointerException; wrap the adapter with nullSafe() to emit JSON
     * null.
     */
    override fun toJson(writer: JsonWriter, value_: DiscoveryServiceConfiguration?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("baseUrl")
        stringAdapter.toJson(writer, value_.baseUrl)
        writer.name("endpoints")
        discoveryEndpointsAdapter.toJson(writer, value_.endpoints)
        writer.endObject()
    }

    override fun toString(): String {
        return ("GeneratedJsonAdapter(DiscoveryServiceConfiguration)")
    }
}
