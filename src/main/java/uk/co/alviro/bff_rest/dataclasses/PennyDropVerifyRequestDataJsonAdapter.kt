/*
 * Converts between a JSON object holding a passcode string and PennyDropVerifyRequestData.
 * fromJson scans every member, keeps the last passcode value and skips the rest, then builds the
 * object only after the closing brace. toJson emits just that one member, and nothing is kept
 * between calls.
 */
package uk.co.alviro.bff_rest.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Generated JSON adapter for `PennyDropVerifyRequestData`.
 *
 * Just one field, `passcode`, a [String]. `fromJson` rejects a JSON null via `unexpectedNull`
 * and an absent field via `missingProperty`. `toJson` writes it.
 */
class PennyDropVerifyRequestDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PennyDropVerifyRequestData>() {
    private val options = JsonReader.Options.of("passcode")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "passcode")

    override fun fromJson(reader: JsonReader): PennyDropVerifyRequestData {
        var passcode: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives 0 for passcode and -1 for any other name, leaving that name unread,
            // so both it and its value are skipped.
            when (reader.selectName(options)) {
                0 -> {
                    var result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        throw Util.unexpectedNull("passcode", "passcode", reader)
                    } else {
                        passcode = result
                    }
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty object, or one with only unknown members, reaches here with passcode still null
        // and throws missingProperty.
        return PennyDropVerifyRequestData(
            passcode =
                passcode ?: throw Util.missingProperty("passcode", "passcode", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: PennyDropVerifyRequestData?,
    ) {
        // Callers writing nullable values go through nullSafe, which stops null before this check.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("passcode")
        stringAdapter.toJson(writer, value_.passcode)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PennyDropVerifyRequestData)"
}
