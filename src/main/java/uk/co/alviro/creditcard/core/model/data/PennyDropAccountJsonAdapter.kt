/*
 * Converts PennyDropAccount to and from a JSON object with two required string fields,
 * accountNumber and sortCode. fromJson walks the object key by key, storing each known value in a
 * local, and builds the account only after the object closes. toJson writes both fields back in a
 * fixed order. The options table and the shared string adapter are built once per adapter and
 * reused across calls.
 */
package uk.co.alviro.creditcard.core.model.data

import com.squareup.moshi.internal.Util as JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PennyDropAccountJsonAdapter(moshi: Moshi) : JsonAdapter<PennyDropAccount>() {
    private val options: JsonReader.Options = JsonReader.Options.of("accountNumber", "sortCode")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "accountNumber")

    override fun fromJson(reader: JsonReader): PennyDropAccount {
        var accountNumber: String? = null
        var sortCode: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index in options (0 for accountNumber, 1 for sortCode) or
            // -1. A repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 ->
                    accountNumber = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("accountNumber",
                            "accountNumber", reader)
                1 ->
                    sortCode = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("sortCode", "sortCode",
                            reader)
                -1 -> {
                    // Unknown name: skip it together with its value
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing fields are only detected here, after the whole object is read, so an absent
        // sortCode fails even when accountNumber was present.
        return PennyDropAccount(
                accountNumber ?: throw JsonErrors.missingProperty("accountNumber", "accountNumber", reader),
                sortCode ?: throw JsonErrors.missingProperty("sortCode", "sortCode", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PennyDropAccount?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("accountNumber")
        stringAdapter.toJson(writer, value_.accountNumber)
        writer.name("sortCode")
        stringAdapter.toJson(writer, value_.sortCode)
        writer.endObject()
    }

    /**
     * 38 is the exact length of the label: 21 + 16 + 1 characters.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("PennyDropAccount").append(')')
    }
}
