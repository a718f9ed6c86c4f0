/*
 * Converts ValidateContactDetailsError to and from a JSON object with "type" and "message" keys
 * using Moshi. The enum and String adapters are built once from the Moshi instance and reused in
 * both directions. Reading fills two nullable slots while looping over keys, and builds the object
 * only after the closing brace, so key order does not matter.
 */
package uk.co.alviro.bff_rest.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class ValidateContactDetailsErrorJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ValidateContactDetailsError>() {
    /**
     * Indices must match the when branches in fromJson: 0 is type, 1 is message, and -1 is any
     * other key.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("type", "message")

    private val validateContactDetailsErrorTypeAdapter: JsonAdapter<ValidateContactDetailsErrorType> =
        moshi.adapter(
            ValidateContactDetailsErrorType::class.java,
            emptySet(),
            "type",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "message")

    override fun fromJson(reader: JsonReader): ValidateContactDetailsError {
        var s0: ValidateContactDetailsErrorType? = null
        var s1: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // If a key appears twice, the later value simply overwrites this slot.
                    s0 = validateContactDetailsErrorTypeAdapter.fromJson(reader)
                    // An explicit JSON null fails here at once, while an absent key is caught only
                    // after the loop.
                    if (s0 == null) {
                        throw unexpectedNull("type", "type", reader)
                    }
                }

                1 -> {
                    s1 = stringAdapter.fromJson(reader)
                    if (s1 == null) {
                        throw unexpectedNull("message", "message", reader)
                    }
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and the value leaves the reader on the next key, so
                    // unknown fields are ignored instead of failing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ValidateContactDetailsError(
            s0 ?: throw missingProperty("type", "type", reader),
            s1 ?: throw missingProperty("message", "message", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: ValidateContactDetailsError?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        // Both keys are always written, type first and then message.
        writer.beginObject()
        writer.name("type")
        validateContactDetailsErrorTypeAdapter.toJson(writer, value_.type)

        writer.name("message")
        stringAdapter.toJson(writer, value_.message)

        writer.endObject()
    }

    override fun toString(): String =
        buildString(49) {
            append("GeneratedJsonAdapter(")
                .append("ValidateContactDetailsError")
                .append(')')
        }
}
