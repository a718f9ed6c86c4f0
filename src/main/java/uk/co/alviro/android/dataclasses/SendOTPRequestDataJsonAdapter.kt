/*
 * Maps SendOTPRequestData to and from a JSON object with one key. Its phoneNumberType value is
 * converted by the PhoneType adapter obtained from Moshi at construction. fromJson skips every
 * other key and requires phoneNumberType to be present and not null. toJson always writes that
 * single key.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.internal.Util as JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SendOTPRequestDataJsonAdapter(moshi: Moshi) : JsonAdapter<SendOTPRequestData>() {
    override fun toString(): String = "GeneratedJsonAdapter(SendOTPRequestData)"

    /**
     * With only one option, selectName returns 0 for phoneNumberType and -1 for everything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("phoneNumberType")

    private val phoneTypeAdapter: JsonAdapter<PhoneType> =
        moshi.adapter(PhoneType::class.java, emptySet(),
        "phoneNumberType")

    public override fun fromJson(reader: JsonReader): SendOTPRequestData {
        var phoneNumberType: PhoneType? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // phoneTypeAdapter, not this method, decides how a JSON value becomes a PhoneType
                // and what happens when the value is not recognised.
                0 -> phoneNumberType = phoneTypeAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull(
                        "phoneNumberType", "phoneNumberType", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SendOTPRequestData(phoneNumberType = phoneNumberType ?: throw JsonErrors.missingProperty("phoneNumberType",
                "phoneNumberType", reader))
    }

    public override fun toJson(writer: JsonWriter, value_: SendOTPRequestData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("phoneNumberType")
        phoneTypeAdapter.toJson(writer, value_.phoneNumberType)
        writer.endObject()
    }
}
