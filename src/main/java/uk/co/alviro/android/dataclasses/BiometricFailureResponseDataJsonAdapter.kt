/*
 * Converts BiometricFailureResponseData to and from a JSON object with one optional
 * remainingAttempts field. fromJson walks the object's names, reads the known name through a
 * nullable Int adapter and skips all others. toJson writes the field even when it is null. The
 * name options and the delegate adapter are built once and serve both directions.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BiometricFailureResponseDataJsonAdapter(moshi: Moshi) : JsonAdapter<BiometricFailureResponseData>() {

    private companion object {
        val OPTIONS = JsonReader.Options.of("remainingAttempts")
    }

    /**
     * The boxed Integer type gets Moshi's null-safe Int adapter, so a JSON null for
     * remainingAttempts reads as null instead of failing.
     */
    private val nullableIntAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "remainingAttempts")

    override fun fromJson(reader: JsonReader): BiometricFailureResponseData {
        // Stays null when the key is absent, so a missing field and an explicit null give the same
        // object.
        var remainingAttempts: Int? = null
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(OPTIONS)) {
                0 -> remainingAttempts = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return BiometricFailureResponseData(remainingAttempts)
    }

    override fun toJson(writer: JsonWriter, value: BiometricFailureResponseData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("remainingAttempts")
        nullableIntAdapter.toJson(writer, value.remainingAttempts)
        writer.endObject()
    }

    override fun toString(): String {
        val input = "BiometricFailureResponseData"
        // Sizes the builder exactly: 21 characters for the prefix, plus 28 for the type name, plus
        // 1 for the closing parenthesis gives 50.
        val length = "GeneratedJsonAdapter(".length + input.length + 1
        return StringBuilder(length).append("GeneratedJsonAdapter(").append(input).append(')').toString()
    }
}
