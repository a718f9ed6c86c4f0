/*
 * Converts SetPasscodeRequest to and from JSON. fromJson reads userId and passCode in any order
 * into locals, skips unknown keys, and then calls the constructor. passCode must be present and
 * non-null, while userId may be null or absent. Separate nullable and non-null String adapters
 * enforce that difference.
 */
package uk.co.alviro.creditcard.library_api_acquisitions.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SetPasscodeRequestJsonAdapter(moshi: Moshi) : JsonAdapter<SetPasscodeRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("userId", "passCode")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "userId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "passCode")

    override fun fromJson(reader: JsonReader): SetPasscodeRequest {
        var userId: String? = null
        var passCode: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> userId = nullableStringAdapter.fromJson(reader)
                // A JSON null passCode fails here at once; an absent passCode fails only when the
                // object is built. A duplicate key keeps the later value.
                1 -> passCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("passCode",
                        "passCode", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SetPasscodeRequest(
                userId = userId,
                passCode = passCode ?: throw Util.missingProperty("passCode", "passCode", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SetPasscodeRequest?) {
        // A null value throws; wrap the adapter with nullSafe() to write null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("userId")
        // The name is written before the value. Whether a null userId appears in the output
        // depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.userId)
        writer.name("passCode")
        stringAdapter.toJson(writer, value_.passCode)
        writer.endObject()
    }

    /**
     * The capacity of 40 is 21 + 18 + 1: the prefix, the class name and the parenthesis.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("SetPasscodeRequest").append(')') }
}
