/*
 * Converts SendPennyDropCodeResponse to and from a JSON object with the keys state and subState.
 * It uses two enum adapters that are fetched once from Moshi when the adapter is built. fromJson
 * accepts the keys in any order and skips unknown ones, then builds the response. toJson writes
 * both names in a fixed order.
 */
package uk.co.alviro.creditcard.library_api_acquisitions.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SendPennyDropCodeResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<SendPennyDropCodeResponse>() {
    /**
     * selectName returns the index of a matched key in this list (0 for state, 1 for subState), or
     * -1 when the key is not listed.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("state", "subState")

    private val sendPennyDropCodeResponseStateAdapter: JsonAdapter<SendPennyDropCodeResponseState> =
            moshi.adapter(SendPennyDropCodeResponseState::class.java, emptySet(), "state")

    private val nullableSendPennyDropCodeResponseSubStateAdapter:
            JsonAdapter<SendPennyDropCodeResponseSubState?> = moshi.adapter(SendPennyDropCodeResponseSubState::class.java,
            emptySet(), "subState")

    override fun fromJson(reader: JsonReader): SendPennyDropCodeResponse {
        var state: SendPennyDropCodeResponseState? = null
        var subState: SendPennyDropCodeResponseSubState? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for state fails here at once, while a missing state is
                // only caught when the object is built. If state appears twice, the later value
                // wins.
                0 -> state = sendPennyDropCodeResponseStateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state",
                        "state", reader)
                // A null or absent subState both leave the local as null, which the constructor
                // accepts.
                1 -> subState = nullableSendPennyDropCodeResponseSubStateAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SendPennyDropCodeResponse(
                state = state ?: throw Util.missingProperty("state", "state",
                        reader),
                subState = subState
        )
    }

    override fun toJson(writer: JsonWriter, value_: SendPennyDropCodeResponse?) {
        // A null value throws here; callers that must write null wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("state")
        sendPennyDropCodeResponseStateAdapter.toJson(writer, value_.state)
        writer.name("subState")
        nullableSendPennyDropCodeResponseSubStateAdapter.toJson(writer, value_.subState)
        writer.endObject()
    }

    /**
     * The capacity of 47 is the exact length of the result: 21 for the prefix, 25 for the class
     * name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("SendPennyDropCodeResponse")
                .append(')') }
}
