/*
 * Converts CreateDeviceData to and from a JSON object holding one boolean, isSuccessful, using a
 * boolean adapter taken from Moshi at construction. Reading fails unless that key is present with
 * a non-null value.
 */
package uk.co.alviro.android.dataclasses.creditcoach

import com.squareup.moshi.internal.Util as JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CreateDeviceDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CreateDeviceData>() {
    /**
     * The position of each name in this list is the branch number that selectName returns in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("isSuccessful")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
        emptySet(), "isSuccessful")

    override fun fromJson(reader: JsonReader): CreateDeviceData {
        var isSuccessful: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys return -1 and are skipped, and a repeated isSuccessful key overwrites
            // the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> isSuccessful = booleanAdapter.fromJson(reader) ?: throw
                    JsonErrors.unexpectedNull("isSuccessful", "isSuccessful",
                        reader)
            }
        }
        reader.endObject()
        // A null here means the key never appeared, so missingProperty throws instead of building
        // the object.
        return CreateDeviceData(
                isSuccessful = isSuccessful ?: throw JsonErrors.missingProperty("isSuccessful",
                    "isSuccessful", reader)
            )
    }

    override fun toJson(writer: JsonWriter, value_: CreateDeviceData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isSuccessful")
        booleanAdapter.toJson(writer, value_.isSuccessful)
        writer.endObject()
    }

    /**
     * A capacity of 38 is exactly 21 characters of prefix, 16 of the class name and 1 closing
     * parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("CreateDeviceData").append(')') }
}
