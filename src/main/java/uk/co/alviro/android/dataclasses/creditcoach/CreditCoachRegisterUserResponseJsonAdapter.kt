/*
 * Maps a JSON object with one boolean success field to CreditCoachRegisterUserResponse and back.
 * Unknown keys are skipped, and a JSON null for success throws unexpectedNull while reading. If
 * the key never appears, missingProperty is thrown once the object has been fully read.
 */
package uk.co.alviro.android.dataclasses.creditcoach

import com.squareup.moshi.internal.Util as JsonErrors

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CreditCoachRegisterUserResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CreditCoachRegisterUserResponse>() {

    private val options = JsonReader.Options.of("success")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "success")

    override fun fromJson(reader: JsonReader): CreditCoachRegisterUserResponse {
        reader.beginObject()

        var success: Boolean? = null
        // If success appears more than once, each later value overwrites the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    success = booleanAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("success",
                        "success", reader)
                }
            }
        }
        reader.endObject()

        // The check happens here rather than inside the loop because absence is only known after
        // endObject.
        return CreditCoachRegisterUserResponse(
            success ?: throw JsonErrors.missingProperty("success", "success", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CreditCoachRegisterUserResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("success")
        booleanAdapter.toJson(writer, value_.success)
        writer.endObject()
    }

    /**
     * Capacity 53 is the exact length of the resulting label.
     */
    override fun toString() = buildString(53) {
        append("GeneratedJsonAdapter(").append("CreditCoachRegisterUserResponse").append(')') }
}
