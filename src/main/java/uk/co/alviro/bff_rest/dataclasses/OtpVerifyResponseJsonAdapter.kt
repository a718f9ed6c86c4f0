/*
 * Converts OtpVerifyResponse to and from a five-key JSON object using Moshi's streaming API. Three
 * adapters taken from the Moshi instance at construction do the per-value work: one for
 * OtpVerifyState, one String adapter shared by authId, journeyId and lockedUntil, and one Int
 * adapter. fromJson collects values into nullable locals in whatever key order arrives and skips
 * unknown keys. It then builds the object once the JSON object closes. toJson writes all five keys
 * in one fixed order.
 */
package uk.co.alviro.bff_rest.dataclasses

import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OtpVerifyResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OtpVerifyResponse>() {
    /**
     * The position of each name is the branch number used in fromJson, from 0 for state to 4 for
     * lockedUntil.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("state", "authId", "journeyId",
        "remainingInvalidAttempts", "lockedUntil")

    private val otpVerifyStateAdapter: JsonAdapter<OtpVerifyState> = moshi.adapter(OtpVerifyState::class.java, emptySet(),
        "state")

    /**
     * The "authId" argument only labels the lookup, and the same adapter also serves journeyId and
     * lockedUntil.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "authId")

    /**
     * This Int adapter reads with nextInt, so a fractional value such as 2.5 fails instead of
     * being truncated.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "remainingInvalidAttempts")

    public override fun fromJson(reader: JsonReader): OtpVerifyResponse {
        var state: OtpVerifyState? = null
        var authId: String? = null
        var journeyId: String? = null
        var remainingInvalidAttempts: Int? = null
        var lockedUntil: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> state = otpVerifyStateAdapter.fromJson(reader) ?: throw unexpectedNull("state", "state", reader)
                1 -> authId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("authId", "authId", reader)
                2 -> journeyId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("journeyId", "journeyId",
                        reader)
                // An explicit null fails at once. Kotlin's non-null Int cannot hold it, and
                // without this check it would look like a missing key.
                3 -> remainingInvalidAttempts = intAdapter.fromJson(reader) ?: throw unexpectedNull("remainingInvalidAttempts",
                        "remainingInvalidAttempts", reader)
                4 -> lockedUntil = stringAdapter.fromJson(reader) ?: throw unexpectedNull("lockedUntil",
                        "lockedUntil", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any of the five keys that never appeared fails here. For duplicated keys the last value
        // read is used.
        return OtpVerifyResponse(
            state = state ?: throw missingProperty("state", "state", reader),
            authId = authId ?: throw missingProperty("authId", "authId", reader),
            journeyId = journeyId ?: throw missingProperty("journeyId", "journeyId", reader),
            remainingInvalidAttempts = remainingInvalidAttempts ?: throw missingProperty("remainingInvalidAttempts",
                    "remainingInvalidAttempts", reader),
            lockedUntil = lockedUntil ?: throw missingProperty("lockedUntil", "lockedUntil", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: OtpVerifyResponse?) {
        // A null is rejected rather than written as a JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("state")
        otpVerifyStateAdapter.toJson(writer, value_.state)
        writer.name("authId")
        stringAdapter.toJson(writer, value_.authId)
        writer.name("journeyId")
        stringAdapter.toJson(writer, value_.journeyId)
        writer.name("remainingInvalidAttempts")
        intAdapter.toJson(writer, value_.remainingInvalidAttempts)
        writer.name("lockedUntil")
        stringAdapter.toJson(writer, value_.lockedUntil)
        writer.endObject()
    }

    public override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("OtpVerifyResponse").append(')')
    }
}
