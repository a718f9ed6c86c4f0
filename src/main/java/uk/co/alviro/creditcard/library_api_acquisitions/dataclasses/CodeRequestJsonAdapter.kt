/*
 * Converts CodeRequest to and from JSON objects with Moshi. Reading walks the object's names,
 * matches each against the two known keys by index and skips unknown ones. It then builds the
 * request after the closing brace. Writing emits both keys in a fixed order.
 */
package uk.co.alviro.creditcard.library_api_acquisitions.dataclasses

import com.squareup.moshi.internal.Util as JsonErrors

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CodeRequestJsonAdapter(moshi: Moshi) : JsonAdapter<CodeRequest>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("passcode", "userId")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "passcode")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "userId")

    override fun fromJson(reader: JsonReader): CodeRequest {
        var passcode: String? = null
        var userId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options (0 for passcode, 1 for userId) or -1
            // for any other name, so unknown fields and their values are skipped. A repeated key
            // keeps its last value.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    passcode = this.stringAdapter.fromJson(reader)
                    // An explicit JSON null for passcode fails here, while an absent key fails
                    // only after the whole object is read.
                    if (passcode == null) {
                        throw JsonErrors.unexpectedNull("passcode", "passcode", reader)
                    }
                }
                // Both an explicit null and an absent key leave userId null.
                1 -> userId = this.nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return CodeRequest(
            passcode = passcode ?: throw JsonErrors.missingProperty("passcode", "passcode", reader)
        ,
            userId = userId)
    }

    override fun toJson(writer: JsonWriter, value: CodeRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("passcode")
        this.stringAdapter.toJson(writer, value.passcode)
        // userId is always written, as JSON null when it is null.
        writer.name("userId")
        this.nullableStringAdapter.toJson(writer, value.userId)
        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(33).append("GeneratedJsonAdapter(").append("CodeRequest").append(')').toString()
    }
}
