/*
 * Converts ResendOTPResponse to and from a JSON object with the keys status and data, handing each
 * value to an adapter that Moshi resolves once, at construction. fromJson collects the fields in
 * any order into nullable locals and builds the response only after the object closes. A JSON null
 * therefore fails at its own key, while an absent key fails at the end. toJson writes both keys in
 * a fixed order.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class ResendOTPResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ResendOTPResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("status", "data")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "status")
    private val sendOTPDataAdapter: JsonAdapter<SendOTPData> =
        moshi.adapter(SendOTPData::class.java, emptySet(), "data")

    override fun fromJson(reader: JsonReader): ResendOTPResponse {
        var status: String? = null
        var data: SendOTPData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index in options (0 for status, 1 for data) or -1 for any
            // other name. A repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                    "status", reader)
                1 -> data = sendOTPDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
                        "data", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ResendOTPResponse(
            status = status ?: throw Util.missingProperty("status", "status", reader),
            data = data ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ResendOTPResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("data")
        sendOTPDataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    /**
     * The capacity of 39 is the label's exact length: 21 for the prefix, 17 for ResendOTPResponse
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("ResendOTPResponse").append(')')
    }
}
