/*
 * Maps SendOTPData to and from a JSON object with the keys canResend and sessionData. fromJson
 * reads each known key through a boolean adapter or a nullable-string adapter taken from Moshi at
 * construction, and it skips every other key. canResend is required and may not be null. toJson
 * always writes both names.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.internal.Util as JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SendOTPDataJsonAdapter(moshi: Moshi) : JsonAdapter<SendOTPData>() {
    override fun toString(): String = "GeneratedJsonAdapter(SendOTPData)"

    /**
     * Index 0 is canResend and index 1 is sessionData. selectName gives -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("canResend",
        "sessionData")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "canResend")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "sessionData")

    public override fun fromJson(reader: JsonReader): SendOTPData {
        var canResend: Boolean? = null
        var sessionData: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> canResend = booleanAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull(
                        "canResend", "canResend", reader)
                // There is no null check here: a JSON null and an absent key both leave
                // sessionData null, and the constructor accepts that.
                1 -> sessionData = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only canResend is checked. For example, {"sessionData":"x"} fails with a
        // missing-property error, while {"canResend":true} succeeds with sessionData null.
        return SendOTPData(canResend = canResend ?: throw JsonErrors.missingProperty("canResend",
                "canResend", reader), sessionData = sessionData)
    }

    public override fun toJson(writer: JsonWriter, value_: SendOTPData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("canResend")
        booleanAdapter.toJson(writer, value_.canResend)
        writer.name("sessionData")
        nullableStringAdapter.toJson(writer, value_.sessionData)
        writer.endObject()
    }
}
