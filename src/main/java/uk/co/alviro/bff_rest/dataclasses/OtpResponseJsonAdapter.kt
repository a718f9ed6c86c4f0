/*
 * Converts OtpResponse objects to and from JSON objects with the keys state, authId, journeyId and
 * remainingPasscodes, using Moshi's streaming reader and writer. The constructor asks the Moshi
 * instance for one OtpState adapter and one String adapter, and the three text fields share the
 * String adapter. fromJson gathers values into nullable locals while it scans keys in any order,
 * and builds the object only after the whole JSON object is consumed. toJson writes the four keys
 * in a fixed order.
 */
package uk.co.alviro.bff_rest.dataclasses

import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OtpResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OtpResponse>() {
    /**
     * The index of each name here is the branch number in fromJson, so reordering these names
     * without the branches would send values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("state", "authId", "journeyId",
        "remainingPasscodes")

    private val otpStateAdapter: JsonAdapter<OtpState> = moshi.adapter(OtpState::class.java, emptySet(),
        "state")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "authId")

    public override fun fromJson(reader: JsonReader): OtpResponse {
        var state: OtpState? = null
        var authId: String? = null
        var journeyId: String? = null
        var remainingPasscodes: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a known key fails at once here, instead of counting as
                // a missing key.
                0 -> state = otpStateAdapter.fromJson(reader) ?: throw unexpectedNull("state", "state", reader)
                1 -> authId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("authId", "authId", reader)
                2 -> journeyId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("journeyId", "journeyId",
                        reader)
                3 -> remainingPasscodes = stringAdapter.fromJson(reader) ?: throw unexpectedNull("remainingPasscodes",
                        "remainingPasscodes", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value must be consumed, or the next selectName would
                    // land on the skipped value.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared fails here. If a key repeats, the last value wins, so
        // "authId":"a" followed by "authId":"b" gives "b".
        return OtpResponse(
            state = state ?: throw missingProperty("state", "state", reader),
            authId = authId ?: throw missingProperty("authId", "authId", reader),
            journeyId = journeyId ?: throw missingProperty("journeyId", "journeyId", reader),
            remainingPasscodes = remainingPasscodes ?: throw missingProperty("remainingPasscodes",
                    "remainingPasscodes", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: OtpResponse?) {
        // A null is rejected rather than written as a JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("state")
        otpStateAdapter.toJson(writer, value_.state)
        writer.name("authId")
        stringAdapter.toJson(writer, value_.authId)
        writer.name("journeyId")
        stringAdapter.toJson(writer, value_.journeyId)
        writer.name("remainingPasscodes")
        stringAdapter.toJson(writer, value_.remainingPasscodes)
        writer.endObject()
    }

    public override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("OtpResponse").append(')')
    }
}
