/*
 * Converts ApplicantPostResponse to and from a JSON object with the keys state, subState and
 * analyticsIdentifier. fromJson matches each key against options by index and reads its value with
 * one of two string adapters, then checks the required keys once the object is closed. toJson
 * writes all three keys in the same order. Here analyticsIdentifier is required, so unlike the
 * login response it goes through the non-null string adapter.
 */
package uk.co.alviro.creditcard.library_api_acquisitions.dataclasses

import com.squareup.moshi.internal.Util as JsonErrors

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ApplicantPostResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApplicantPostResponse>() {
    /**
     * Indices 0 to 2 in fromJson follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("state", "subState",
        "analyticsIdentifier")

    /**
     * Used for both state and analyticsIdentifier, the two keys that must be present and non-null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "state")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "subState")

    /**
     * 43 is 21 for the prefix, 21 for the type name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("ApplicantPostResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): ApplicantPostResponse {
        reader.beginObject()
        var state: String? = null
        var subState: String? = null
        var analyticsIdentifier: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> state = stringAdapter.fromJson(reader) ?:
                        throw JsonErrors.unexpectedNull("state", "state", reader)
                1 -> subState = nullableStringAdapter.fromJson(reader)
                // An explicit null fails here, e.g. {"state":"x","analyticsIdentifier":null}
                // throws unexpectedNull rather than missingProperty.
                2 -> analyticsIdentifier = stringAdapter.fromJson(reader) ?:
                        throw JsonErrors.unexpectedNull("analyticsIdentifier", "analyticsIdentifier", reader)
                -1 -> {
                    // Unknown keys are skipped along with their values, so extra fields in the
                    // response are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent state or analyticsIdentifier throws missingProperty, while an absent subState
        // yields null.
        return ApplicantPostResponse(
            state = state ?: throw JsonErrors.missingProperty("state", "state", reader),
            subState = subState,
            analyticsIdentifier = analyticsIdentifier ?: throw
                    JsonErrors.missingProperty("analyticsIdentifier", "analyticsIdentifier", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApplicantPostResponse?) {
        // Callers that may pass null must wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("state")
        stringAdapter.toJson(writer, value_.state)
        writer.name("subState")
        nullableStringAdapter.toJson(writer, value_.subState)
        writer.name("analyticsIdentifier")
        stringAdapter.toJson(writer, value_.analyticsIdentifier)
        writer.endObject()
    }
}
