/*
 * Reads and writes ApplicationSignRequestData as a JSON object whose only property is the string
 * passcode. fromJson requires that property to be present and non-null, and toJson refuses a null
 * instance, so both directions handle only a complete object.
 */
package uk.co.alviro.bff_rest.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApplicationSignRequestDataJsonAdapter(moshi: Moshi) : JsonAdapter<ApplicationSignRequestData>() {
    /**
     * The index that selectName returns follows this list, so 0 means passcode.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("passcode")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "passcode")

    override fun fromJson(reader: JsonReader): ApplicationSignRequestData {
        var passcode: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown property: skip its name and value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Input like {"passcode": null} stops here with an unexpected-null error.
                    passcode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("passcode", "passcode", reader)
                }
            }
        }
        reader.endObject()
        // Unless passcode was read at least once, construction fails with a missing-property
        // error.
        return ApplicationSignRequestData(passcode ?: throw Util.missingProperty("passcode", "passcode", reader))
    }

    override fun toJson(writer: JsonWriter, value_: ApplicationSignRequestData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("passcode")
        this.stringAdapter.toJson(writer, value_.passcode)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ApplicationSignRequestData)"
    }
}
