/*
 * Converts ValidateContactDetailsResponse to and from a JSON object whose one required "errors"
 * key holds an array. Each element is handled by the list adapter obtained from Moshi, which uses
 * the adapter registered for ValidateContactDetailsError. Other keys are skipped on read, and only
 * errors is written.
 */
package uk.co.alviro.bff_rest.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class ValidateContactDetailsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ValidateContactDetailsResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("errors")

    /**
     * MutableList::class.java is java.util.List, so Moshi's built-in collection adapter reads and
     * writes the array.
     */
    private val listOfValidateContactDetailsErrorAdapter:
            JsonAdapter<List<ValidateContactDetailsError>> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                ValidateContactDetailsError::class.java,
            ),
            emptySet(),
            "errors",
        )

    override fun fromJson(reader: JsonReader): ValidateContactDetailsResponse {
        var s0: List<ValidateContactDetailsError>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    s0 = listOfValidateContactDetailsErrorAdapter.fromJson(reader)
                    // An explicit null fails immediately, but an empty array is accepted and gives
                    // an empty list.
                    if (s0 == null) {
                        throw unexpectedNull("errors", "errors", reader)
                    }
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Built only after the closing brace, so a missing errors key throws instead of
        // defaulting.
        return ValidateContactDetailsResponse(
            s0 ?: throw missingProperty("errors", "errors", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: ValidateContactDetailsResponse?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("errors")
        listOfValidateContactDetailsErrorAdapter.toJson(writer, value_.errors)

        writer.endObject()
    }

    override fun toString(): String =
        buildString(52) {
            append("GeneratedJsonAdapter(")
                .append("ValidateContactDetailsResponse")
                .append(')')
        }
}
