/*
 * Maps DiscoveryWebViewRedirectLinksConfiguration to and from a JSON object holding a "baseUrl"
 * string and a "hyperLinkItems" array. The list adapter is built from a parameterized
 * List<DiscoveryHyperLinkItem> type, so each array element goes through the adapter Moshi holds
 * for DiscoveryHyperLinkItem. fromJson fills both locals in any key order and constructs the
 * object only when both are present and non-null. toJson writes the two keys back in fixed order.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.internal.Util as JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * [JsonAdapter] built of [moshi] for the [DiscoveryWebViewRedirectLinksConfiguration] model class
 *
 * @param moshi The builder
 */
class DiscoveryWebViewRedirectLinksConfigurationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DiscoveryWebViewRedirectLinksConfiguration>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "baseUrl",
            "hyperLinkItems"
        )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "baseUrl"
    )

    /**
     * Types.newParameterizedType keeps the element type, which List::class.java alone would lose
     * to erasure.
     */
    private val listOfDiscoveryHyperLinkItemAdapter: JsonAdapter<List<DiscoveryHyperLinkItem>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, DiscoveryHyperLinkItem::class.java),
            emptySet(), "hyperLinkItems"
        )

    override fun fromJson(reader: JsonReader): DiscoveryWebViewRedirectLinksConfiguration {
        reader.beginObject()
        var baseUrl: String? = null
        var hyperLinkItems: List<DiscoveryHyperLinkItem>? = null
        while (reader.hasNext()) {
            // With {"baseUrl":"a","baseUrl":"b"} the result holds "b", since each match simply
            // reassigns the local.
            when (reader.selectName(options)) {
                0 -> {
                    baseUrl = stringAdapter.fromJson(reader)
                    if (baseUrl == null) {
                        throw JsonErrors.unexpectedNull(
                            "baseUrl", "baseUrl", reader
                        )
                    }
                }
                1 -> {
                    hyperLinkItems = listOfDiscoveryHyperLinkItemAdapter.fromJson(reader)
                    // An empty array [] is accepted and yields an empty list; only JSON null is
                    // rejected here.
                    if (hyperLinkItems == null) {
                        throw JsonErrors.unexpectedNull(
                            "hyperLinkItems",
                            "hyperLinkItems", reader
                        )
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and the value leaves the reader positioned at the
                    // next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (baseUrl == null) {
            throw JsonErrors.missingProperty("baseUrl", "baseUrl", reader)
        }
        // An absent "hyperLinkItems" key fails here even when baseUrl was read.
        if (hyperLinkItems == null) {
            throw JsonErrors.missingProperty(
                "hyperLinkItems",
                "hyperLinkItems",
                reader
            )
        }
        return DiscoveryWebViewRedirectLinksConfiguration(
            baseUrl,
            hyperLinkItems
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: DiscoveryWebViewRedirectLinksConfiguration?
    ) {
        // A null value throws; callers that need JSON null must use nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("baseUrl")
        stringAdapter.toJson(writer, value_.baseUrl)
        writer.name("hyperLinkItems")
        listOfDiscoveryHyperLinkItemAdapter.toJson(
            writer,
            value_.hyperLinkItems
        )
        writer.endObject()
    }

    override fun toString(): String {
        return ("GeneratedJsonAdapter(DiscoveryWebViewRedirectLinksConfiguration)")
    }
}
