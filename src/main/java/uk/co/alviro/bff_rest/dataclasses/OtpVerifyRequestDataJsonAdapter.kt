/*
 * Reads and writes OtpVerifyRequestData as a JSON object with the single key passcode, and skips
 * any other keys while reading. The value is held in a nullable local until the object ends, so a
 * missing key can be told apart from one that is present.
 */
package uk.co.alviro.bff_rest.dataclasses

import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OtpVerifyRequestDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OtpVerifyRequestData>() {
    /**
     * Only passcode is recognised, so selectName returns 0 for it and -1 for every other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("passcode")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "passcode")

    public override fun fromJson(reader: JsonReader): OtpVerifyRequestData {
        var passcode: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for passcode fails at once, as the property is non-null.
                0 -> passcode = stringAdapter.fromJson(reader) ?: throw unexpectedNull("passcode", "passcode",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object without a passcode key, such as {}, fails here after it has been fully read.
        return OtpVerifyRequestData(
            passcode = passcode ?: throw missingProperty("passcode", "passcode", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: OtpVerifyRequestData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("passcode")
        stringAdapter.toJson(writer, value_.passcode)
        writer.endObject()
    }

    public override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("OtpVerifyRequestData").append(')')
    }
}
