/*
 * Serialises MakeCardDefaultRequestData as a JSON object with a single token key. fromJson scans
 * every key, keeps the token value and skips the rest. After endObject it requires that token
 * appeared with a non-null string. toJson writes just that one key.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.internal.Util as JsonErrors

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MakeCardDefaultRequestDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<MakeCardDefaultRequestData>() {
    /**
     * Only index 0 exists, so every other name comes back as -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "token")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "token")

    override fun fromJson(reader: JsonReader): MakeCardDefaultRequestData {
        reader.beginObject()
        var token: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // {"token":null} fails here, whereas a token that is absent fails only at
                // construction below.
                0 -> token = stringAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull("token", "token", reader)
            }
        }
        reader.endObject()

        // Reaching this point with token still null means the key never appeared in the object.
        return MakeCardDefaultRequestData(token ?: throw JsonErrors.missingProperty(
            "token",
            "token",
            reader
        )
        )
    }

    override fun toJson(writer: JsonWriter, value: MakeCardDefaultRequestData?) {
        // Null input is rejected; wrapping with nullSafe() is the way to write null.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("token")
        stringAdapter.toJson(writer, value.token)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity only presizes the builder; the result is
        // GeneratedJsonAdapter(MakeCardDefaultRequestData).
        return StringBuilder(48)
                .append("GeneratedJsonAdapter(")
                .append("MakeCardDefaultRequestData")
                .append(')')
                .toString()
    }
}
