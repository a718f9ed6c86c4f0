/*
 * Converts the outer username check response, a status string wrapping a
 * VerifyUsernameResponseData object, to and from JSON with Moshi. The nested object goes through
 * the data adapter that Moshi supplies, so every null and missing field rule of that adapter
 * applies inside data as well. Both keys are required and must not be null, and unknown keys are
 * skipped.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.internal.Util as JsonErrors

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class VerifyUsernameResponseJsonAdapter(
        moshi: Moshi
) : JsonAdapter<VerifyUsernameResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("status",
            "data")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "status")

    private val verifyUsernameResponseDataAdapter: JsonAdapter<VerifyUsernameResponseData> =
            moshi.adapter<VerifyUsernameResponseData>(VerifyUsernameResponseData::class.java,
                    emptySet(), "data")

    @Suppress("EMPTY_BLOCK_STRUCTURE_ERROR")
    override fun fromJson(reader: JsonReader): VerifyUsernameResponse {
        reader.beginObject()
        var status: String? = null
        var data: VerifyUsernameResponseData? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> status = this.stringAdapter.fromJson(reader) ?: throw (JsonErrors.unexpectedNull("status",
                        "status", reader))
                // Errors here name the property data_, while the JSON key stays data.
                1 -> data = this.verifyUsernameResponseDataAdapter.fromJson(reader) ?: throw (JsonErrors.unexpectedNull("data_",
                        "data", reader))
                -1 -> { // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Besides reporting a missing key, this check smart casts status and data to non-null for
        // the call below.
        if (status == null) {
            throw JsonErrors.missingProperty("status", "status", reader)
        } else if (data == null) {
            throw JsonErrors.missingProperty("data_", "data", reader)
        }
        // The arguments are positional, so they must keep the constructor's order of status, then
        // data.
        return VerifyUsernameResponse(status, data)
    }

    override fun toJson(writer: JsonWriter, value: VerifyUsernameResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        this.stringAdapter.toJson(writer, value.status)
        writer.name("data")
        this.verifyUsernameResponseDataAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    /**
     * The capacity 44 equals the output length: 21 characters for the prefix, 22 for
     * VerifyUsernameResponse and 1 for the closing parenthesis.
     */
    override fun toString(): String {
        return buildString(44) {
            append("GeneratedJsonAdapter(")
            append("VerifyUsernameResponse")
            append(')')
        }
    }
}
