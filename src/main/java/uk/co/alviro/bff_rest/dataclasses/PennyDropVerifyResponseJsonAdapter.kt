/*
 * Converts between a JSON object with a single state member and PennyDropVerifyResponse. The state
 * value is decoded by the adapter Moshi returns for PennyDropVerifyState, so the accepted strings
 * are the Json names on that enum. Other members are skipped, and the response is built after the
 * object closes. toJson writes only state.
 */
package uk.co.alviro.bff_rest.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Generated JSON adapter for `PennyDropVerifyResponse`. One field (`state` of type the
 * `PennyDropVerifyState` enum). No optional/default path.
 *
 * `fromJson` reads the `state` member (absent → missingProperty; null inside the object → unexpectedNull,
 * same distinction as `PennyDropRequestDataJsonAdapter`). `toJson` writes it.
 */
class PennyDropVerifyResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PennyDropVerifyResponse>() {
    private val options = JsonReader.Options.of("state")

    /**
     * Resolved once per adapter instance and reused by both fromJson and toJson.
     */
    private val pennyDropVerifyStateAdapter =
        moshi.adapter<PennyDropVerifyState>(PennyDropVerifyState::class.java, emptySet(), "state")

    override fun fromJson(reader: JsonReader): PennyDropVerifyResponse {
        var state: PennyDropVerifyState? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is the only entry in options. -1 marks any other name, still unread, so
            // skipName comes before skipValue.
            when (reader.selectName(options)) {
                0 -> {
                    var result = pennyDropVerifyStateAdapter.fromJson(reader)
                    if (result == null) {
                        throw Util.unexpectedNull("state", "state", reader)
                    } else {
                        state = result
                    }
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For input such as {"other":1}, the loop skips everything, state stays null and
        // missingProperty is thrown.
        return PennyDropVerifyResponse(
            state =
                state ?: throw Util.missingProperty("state", "state", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: PennyDropVerifyResponse?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("state")
        pennyDropVerifyStateAdapter.toJson(writer, value_.state)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PennyDropVerifyResponse)"
}
