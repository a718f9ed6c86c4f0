/*
 * Converts PennyDropBusinessErrorData to and from a JSON object with three required fields: status
 * and errorMessage as strings, and errorCode as an int. fromJson collects each known key into a
 * nullable local, skips any other key, and builds the object only after the closing brace. toJson
 * writes the fields back in declaration order. One string adapter serves both string fields.
 */
package uk.co.alviro.creditcard.core.model.data

import com.squareup.moshi.internal.Util as JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PennyDropBusinessErrorDataJsonAdapter(moshi: Moshi) : JsonAdapter<PennyDropBusinessErrorData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("status", "errorCode", "errorMessage")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "status")
    /**
     * Looked up by the primitive int class, so the value is read as a JSON number; for example,
     * "errorCode": 404 gives 404.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "errorCode")

    override fun fromJson(reader: JsonReader): PennyDropBusinessErrorData {
        var status: String? = null
        var errorCode: Int? = null
        var errorMessage: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // The index follows the options order: 0 is status, 1 is errorCode and 2 is
            // errorMessage. Duplicate keys keep the last value.
            when (reader.selectName(options)) {
                0 -> status = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("status",
                        "status", reader)
                1 -> errorCode = intAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("errorCode",
                        "errorCode", reader)
                2 -> errorMessage = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("errorMessage",
                        "errorMessage", reader)
                -1 -> {
                    // Unknown name: skip it together with its value
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each missing field throws missingProperty naming that field. The checks run in the order
        // status, errorCode, errorMessage, so the first absent one is the one reported.
        return PennyDropBusinessErrorData(
                status ?: throw JsonErrors.missingProperty("status", "status", reader),
                errorCode ?: throw JsonErrors.missingProperty("errorCode", "errorCode", reader),
                errorMessage ?: throw JsonErrors.missingProperty("errorMessage", "errorMessage", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PennyDropBusinessErrorData?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("errorCode")
        intAdapter.toJson(writer, value_.errorCode)
        writer.name("errorMessage")
        stringAdapter.toJson(writer, value_.errorMessage)
        writer.endObject()
    }

    /**
     * 48 is the exact length of "GeneratedJsonAdapter(PennyDropBusinessErrorData)".
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("PennyDropBusinessErrorData").append(')')
    }
}
