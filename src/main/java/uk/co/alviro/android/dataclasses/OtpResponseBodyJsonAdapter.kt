/*
 * Converts OtpResponseBody to and from a JSON object with two required Session properties. A
 * single Session adapter from Moshi serves both properties in both directions. fromJson fills
 * locals while skipping unknown names and builds the body once the object closes. toJson writes
 * boundToken and then partBoundToken.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.internal.Util as JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import uk.co.alviro.auth.sessionrepository.Session

class OtpResponseBodyJsonAdapter(moshi: Moshi) : JsonAdapter<OtpResponseBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("boundToken", "partBoundToken")

    /**
     * Requested once under the name boundToken but reused for partBoundToken, since both
     * properties have the same type.
     */
    private val sessionAdapter: JsonAdapter<Session> = moshi.adapter(Session::class.java, 
        emptySet(), "boundToken")

    /**
     * Capacity 37 fits the result exactly: 21 for the prefix, 15 for OtpResponseBody and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("OtpResponseBody").append(')')
    }

    override fun fromJson(reader: JsonReader): OtpResponseBody {
        reader.beginObject()
        var boundToken: Session? = null
        var partBoundToken: Session? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // The elvis throws when the Session adapter yields null, as for a JSON null value;
                // a repeated key overwrites the earlier value.
                0 -> boundToken = sessionAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("boundToken", 
                    "boundToken", reader)
                1 -> partBoundToken = sessionAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull(
                    "partBoundToken", "partBoundToken", reader)
            }
        }
        reader.endObject()
        // Absent properties are caught here, after endObject, so the whole object has been read
        // before the error is thrown.
        return OtpResponseBody(boundToken = boundToken ?: throw JsonErrors.missingProperty("boundToken", "boundToken", reader),
                partBoundToken = partBoundToken ?: throw JsonErrors.missingProperty("partBoundToken", "partBoundToken",
                        reader))
    }

    override fun toJson(writer: JsonWriter, value_: OtpResponseBody?) {
        if (value_ == null) throw NullPointerException("value_ was null! " +
            "Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("boundToken")
        sessionAdapter.toJson(writer, value_.boundToken)
        writer.name("partBoundToken")
        sessionAdapter.toJson(writer, value_.partBoundToken)
        writer.endObject()
    }
}
