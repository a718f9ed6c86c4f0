/*
 * Converts CreateDeviceResponse to and from a JSON object with a string status and a nested data
 * object. The nested object is handed to the CreateDeviceData adapter that Moshi supplies. Both
 * keys must be present and non-null when reading, and writing emits status first, then data.
 */
package uk.co.alviro.android.dataclasses.creditcoach

import com.squareup.moshi.internal.Util as JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CreateDeviceResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CreateDeviceResponse>() {
    /**
     * The position in this list gives selectName's result: "status" is 0 and "data" is 1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "data")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "status")
    private val createDeviceDataAdapter: JsonAdapter<CreateDeviceData> = moshi.adapter(
        CreateDeviceData::class.java, emptySet(), "data")

    override fun fromJson(reader: JsonReader): CreateDeviceResponse {
        var status: String? = null
        var data_: CreateDeviceData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys may arrive in any order; unknown ones return -1 and are skipped, and a repeated
            // key keeps its last value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> status = stringAdapter.fromJson(reader) ?: throw
                    JsonErrors.unexpectedNull("status", "status", reader)
                1 -> data_ = createDeviceDataAdapter.fromJson(reader) ?: throw
                    JsonErrors.unexpectedNull("data_", "data", reader)
            }
        }
        reader.endObject()
        // A local that is still null means its key never appeared, which throws rather than
        // building a partial response.
        return CreateDeviceResponse(
                status = status ?: throw JsonErrors.missingProperty("status", "status", reader),
            data = data_ ?: throw JsonErrors.missingProperty("data_", "data", reader)
            )
    }

    override fun toJson(writer: JsonWriter, value_: CreateDeviceResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("data")
        createDeviceDataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    /**
     * 42 is 21 characters of prefix, plus 20 of the class name, plus 1 parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("CreateDeviceResponse").append(')') }
}
