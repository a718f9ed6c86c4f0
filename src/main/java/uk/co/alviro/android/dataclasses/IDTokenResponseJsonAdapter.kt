/*
 * Maps IDTokenResponse to and from a flat JSON object with three strings and one integer. Keys
 * arrive in any order and are matched by index against the option table. Each value goes to a
 * shared String adapter or an int adapter. Unknown keys are skipped, and every field must appear
 * non-null. toJson writes the four keys in declaration order.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.internal.Util as JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class IDTokenResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<IDTokenResponse>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("access_token", "expires_in", "token_type", "id_token")

    /**
     * One String adapter instance is shared by access_token, token_type and id_token.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "access_token")

    /**
     * The primitive int type is requested, so expires_in must be an integral JSON number: 3600
     * reads, but 3600.5 fails.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "expires_in")

    override fun fromJson(reader: JsonReader): IDTokenResponse {
        reader.beginObject()

        var access_token: String? = null
        var expires_in: Int? = null
        var token_type: String? = null
        var id_token: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> access_token = stringAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull("access_token", "access_token", reader)
                1 -> expires_in = intAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull("expires_in", "expires_in", reader)
                2 -> token_type = stringAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull("token_type", "token_type", reader)
                3 -> id_token = stringAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull("id_token", "id_token", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments are checked in declaration order, so a body lacking both token_type and
        // id_token reports token_type first.
        return IDTokenResponse(
            access_token = access_token ?: throw JsonErrors.missingProperty("access_token", "access_token", reader),
            expires_in = expires_in ?: throw JsonErrors.missingProperty("expires_in", "expires_in", reader),
            token_type = token_type ?: throw JsonErrors.missingProperty("token_type", "token_type", reader),
            id_token = id_token ?: throw JsonErrors.missingProperty("id_token", "id_token", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: IDTokenResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("access_token")
        stringAdapter.toJson(writer, value.access_token)
        writer.name("expires_in")
        intAdapter.toJson(writer, value.expires_in)
        writer.name("token_type")
        stringAdapter.toJson(writer, value.token_type)
        writer.name("id_token")
        stringAdapter.toJson(writer, value.id_token)
        writer.endObject()
    }

    /**
     * Capacity 37 is 21 characters of prefix, 15 of the class name and the closing parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("IDTokenResponse").append(')')
    }
}
