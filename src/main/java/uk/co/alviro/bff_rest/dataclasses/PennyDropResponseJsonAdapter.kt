/*
 * Maps a JSON object with state, authId, journeyId and remainingPasscodes onto PennyDropResponse
 * and back. fromJson reads members in any order into nullable locals, hands state to the adapter
 * Moshi returns for PennyDropState and the other three to one shared String adapter, and builds
 * the response after the object closes. Both delegate adapters are resolved once in the
 * constructor, and nothing else is kept between calls.
 */
package uk.co.alviro.bff_rest.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Generated JSON adapter for `PennyDropResponse`. Uses the plain (non-defaulted)
 * `fromJson`/`toJson` path.
 *
 * `fromJson` reads all four fields by name. A JSON null is rejected via `unexpectedNull`,
 * a missing field via `missingProperty`.
 *
 * `toJson` writes the four fields by name.
 */
class PennyDropResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PennyDropResponse>() {
    /**
     * selectName returns the position in this list, which matches the when branches 0 to 3, so the
     * names must keep this order.
     */
    private val options =
        JsonReader.Options.of("state", "authId", "journeyId", "remainingPasscodes")

    /**
     * Accepted wire strings are the Json names on PennyDropState. A value matching none of them
     * makes this delegate throw.
     */
    private val pennyDropStateAdapter = moshi.adapter<PennyDropState>(PennyDropState::class.java, emptySet(), "state")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "authId")

    override fun fromJson(reader: JsonReader): PennyDropResponse {
        var state: PennyDropState? = null
        var authId: String? = null
        var journeyId: String? = null
        var remainingPasscodes: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // An unmatched name comes back as -1 without being consumed, so both the name and its
            // value are skipped. A name seen twice keeps its last value.
            when (reader.selectName(options)) {
                0 -> {
                    var result = pennyDropStateAdapter.fromJson(reader)
                    if (result == null) {
                        throw Util.unexpectedNull("state", "state", reader)
                    } else {
                        state = result
                    }
                }

                1 -> {
                    var result1 = stringAdapter.fromJson(reader)
                    if (result1 == null) {
                        throw Util.unexpectedNull("authId", "authId", reader)
                    } else {
                        authId = result1
                    }
                }

                2 -> {
                    var result2 = stringAdapter.fromJson(reader)
                    if (result2 == null) {
                        throw Util.unexpectedNull("journeyId", "journeyId", reader)
                    } else {
                        journeyId = result2
                    }
                }

                3 -> {
                    var result3 = stringAdapter.fromJson(reader)
                    if (result3 == null) {
                        throw Util.unexpectedNull("remainingPasscodes", "remainingPasscodes", reader)
                    } else {
                        remainingPasscodes = result3
                    }
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Checks run in argument order after endObject, so when several members are absent the
        // error names the first of state, authId, journeyId and remainingPasscodes. For example, a
        // body with only authId reports state.
        return PennyDropResponse(
            state = state ?: throw Util.missingProperty("state", "state", reader),
            authId = authId ?: throw Util.missingProperty("authId", "authId", reader),
            journeyId = journeyId ?: throw Util.missingProperty("journeyId", "journeyId", reader),
            remainingPasscodes =
                remainingPasscodes ?: throw Util.missingProperty(
                    "remainingPasscodes",
                    "remainingPasscodes",
                    reader,
                ),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: PennyDropResponse?,
    ) {
        // Null values must be intercepted by a nullSafe wrapper before reaching here.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All four members are written, always in this order, and fromJson accepts them in any
        // order.
        writer.beginObject()
        writer.name("state")
        pennyDropStateAdapter.toJson(writer, value_.state)
        writer.name("authId")
        stringAdapter.toJson(writer, value_.authId)
        writer.name("journeyId")
        stringAdapter.toJson(writer, value_.journeyId)
        writer.name("remainingPasscodes")
        stringAdapter.toJson(writer, value_.remainingPasscodes)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PennyDropResponse)"
}
