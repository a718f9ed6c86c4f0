/*
 * Reads and writes DecisionRequestData as a JSON object with a verificationId string and a ucli
 * boolean, both of them mandatory. Parsing accepts the keys in any order, skips unknown ones, and
 * rejects the object if either key holds null or is absent, so the data class always gets non-null
 * values. Writing emits both keys in a fixed order.
 */
package uk.co.alviro.bff_rest.dataclasses

import com.squareup.moshi.internal.Util as JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DecisionRequestDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DecisionRequestData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("verificationId",
            "ucli")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "verificationId")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "ucli")

    override fun fromJson(reader: JsonReader): DecisionRequestData {
        reader.beginObject()
        var verificationId: String? = null
        var ucli: Boolean? = null
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a name not listed there.
            when (reader.selectName(options)) {
                0 -> {
                    verificationId = stringAdapter.fromJson(reader)
                    // An explicit null fails immediately here, while an absent key is reported
                    // only after the whole object is read. Both cases raise a JSON data error that
                    // names the property.
                    if (verificationId == null) {
                        throw JsonErrors.unexpectedNull("verificationId", "verificationId", reader)
                    }
                }

                1 -> {
                    ucli = booleanAdapter.fromJson(reader)
                    if (ucli == null) {
                        throw JsonErrors.unexpectedNull("ucli", "ucli", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This check runs only after endObject, so a missing key is caught even when unknown keys
        // came last. A duplicate key simply overwrites the earlier value.
        if (verificationId == null) {
            throw JsonErrors.missingProperty("verificationId", "verificationId", reader)
        }
        if (ucli == null) {
            throw JsonErrors.missingProperty("ucli", "ucli", reader)
        }
        return DecisionRequestData(
                verificationId = verificationId,
                ucli = ucli
        )
    }

    override fun toJson(writer: JsonWriter, value_: DecisionRequestData?) {
        // Non-null input is required, so callers with nullable values need the nullSafe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("verificationId")
        stringAdapter.toJson(writer, value_.verificationId)
        writer.name("ucli")
        booleanAdapter.toJson(writer, value_.ucli)
        writer.endObject()
    }

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("DecisionRequestData")
                .append(')')
    }
}
