/*
 * Reads and writes BiometricFailureResponse as a JSON object with a required status string and a
 * required data object. fromJson collects both fields in any order and hands data to the adapter
 * Moshi supplies for BiometricFailureResponseData. After the object closes, it checks that each
 * field was present. A field sent as JSON null fails at once with unexpectedNull, while an absent
 * field fails afterwards with missingProperty. toJson emits status and then data, and it refuses a
 * null root value.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.internal.Util as JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BiometricFailureResponseJsonAdapter(moshi: Moshi) : JsonAdapter<BiometricFailureResponse>() {

    private companion object {
        /**
         * Option indices 0 and 1 match the when branches in fromJson, so reordering these names
         * would route values to the wrong field.
         */
        val OPTIONS = JsonReader.Options.of("status", "data")
    }

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "status")

    private val biometricFailureResponseDataAdapter =
        moshi.adapter<BiometricFailureResponseData>(BiometricFailureResponseData::class.java, emptySet(), "data")

    override fun fromJson(reader: JsonReader): BiometricFailureResponse {
        reader.beginObject()
        // Both start null so the checks after endObject can tell whether each key ever appeared. A
        // duplicate key overwrites the earlier value.
        var status: String? = null
        var data: BiometricFailureResponseData? = null
        while (reader.hasNext()) {
            when (reader.selectName(OPTIONS)) {
                0 -> status = stringAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull("status", "status", reader)
                1 -> data =
                    biometricFailureResponseDataAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull(
                        "data_",
                        "data",
                        reader
                    )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // These checks run only after endObject, so a missing key is reported once the whole
        // object has been consumed. Each elvis either throws or smart-casts its value to non-null
        // for the constructor.
        status ?: throw JsonErrors.missingProperty("status", "status", reader)
        data ?: throw JsonErrors.missingProperty("data_", "data", reader)

        return BiometricFailureResponse(status, data)
    }

    override fun toJson(writer: JsonWriter, value: BiometricFailureResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.name("data")
        biometricFailureResponseDataAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    override fun toString(): String {
        val input = "BiometricFailureResponse"
        val length = "GeneratedJsonAdapter(".length + input.length + 1
        return StringBuilder(length).append("GeneratedJsonAdapter(").append(input).append(')').toString()
    }
}
