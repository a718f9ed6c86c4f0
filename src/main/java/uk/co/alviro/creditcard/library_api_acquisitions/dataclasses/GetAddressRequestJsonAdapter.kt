/*
 * Converts GetAddressRequest, whose single property is id, to and from a JSON object with Moshi.
 * fromJson skips unknown keys and requires id to be present and non-null. toJson writes id back as
 * the only key. Both directions use the one string adapter built at construction.
 */
package uk.co.alviro.creditcard.library_api_acquisitions.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetAddressRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GetAddressRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Capacity 39 equals the result's length: 21 prefix characters, 17 for GetAddressRequest and 1
     * for the closing parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("GetAddressRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): GetAddressRequest {
        var id: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An id key absent from the object fails here with missingProperty; a null id has already
        // failed inside the loop.
        return GetAddressRequest(
            id = id ?: throw Util.missingProperty("id", "id", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: GetAddressRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.endObject()
    }
}
