/*
 * Converts AddressSummary to and from a JSON object with two required string keys, id and address,
 * read in any order and written with id first. One non-null string adapter serves both fields. A
 * JSON null for either field throws at once, while a missing key throws only after the object is
 * closed.
 */
package uk.co.alviro.creditcard.library_api_acquisitions.dataclasses

import com.squareup.moshi.internal.Util as JsonErrors

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AddressSummaryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AddressSummary>() {
    /**
     * Indices follow this order, 0 for id and 1 for address; any other key makes selectName return
     * -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "address")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): AddressSummary {
        reader.beginObject()
        var id: String? = null
        var address: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their values are skipped, so input with extra fields still
                    // parses.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("id", "id", reader)
                1 -> address = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("address", "address", reader)
            }
        }
        reader.endObject()
        return AddressSummary(
                id = id ?: throw JsonErrors.missingProperty("id", "id", reader),
                address = address ?: throw JsonErrors.missingProperty("address", "address", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: AddressSummary?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("address")
        stringAdapter.toJson(writer, value.address)
        writer.endObject()
    }

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(")
        append("AddressSummary")
        append(')')
    }
}
