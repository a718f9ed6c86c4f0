/*
 * Reads and writes the outer envelope of a credit summary reply: a status string plus a data
 * object. Parsing of the data object is handed to the CreditCoachCreditSummaryResponse adapter
 * obtained from Moshi. fromJson keeps the last value seen for each key and ignores unknown keys,
 * then requires both fields once the object has ended.
 */
package uk.co.alviro.android.dataclasses.creditcoach

import com.squareup.moshi.internal.Util as JsonErrors

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CreditCoachCreditSummaryWrapperJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CreditCoachCreditSummaryWrapper>() {

    private val options = JsonReader.Options.of("status", "data")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "status")

    private val creditCoachCreditSummaryResponseAdapter: JsonAdapter<CreditCoachCreditSummaryResponse> =
        moshi.adapter(CreditCoachCreditSummaryResponse::class.java, emptySet(), "data")

    override fun fromJson(reader: JsonReader): CreditCoachCreditSummaryWrapper {
        reader.beginObject()

        var status: String? = null
        var data: CreditCoachCreditSummaryResponse? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    status = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("status",
                        "status", reader)
                }
                // A JSON null for data throws with property name data_ and JSON name data. A
                // missing data key throws missingProperty with the same names after endObject.
                1 -> {
                    data = creditCoachCreditSummaryResponseAdapter.fromJson(reader)
                        ?: throw JsonErrors.unexpectedNull("data_", "data", reader)
                }
            }
        }
        reader.endObject()
        return CreditCoachCreditSummaryWrapper(
            status = status ?: throw JsonErrors.missingProperty("status", "status", reader),
            data = data ?: throw JsonErrors.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CreditCoachCreditSummaryWrapper?) {
        // Writing a null wrapper throws, so callers must wrap the adapter with nullSafe() to emit
        // JSON null instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("data")
        creditCoachCreditSummaryResponseAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    /**
     * Capacity 53 equals the length of the built label.
     */
    override fun toString() = buildString(53) {
        append("GeneratedJsonAdapter(").append("CreditCoachCreditSummaryWrapper").append(')') }
}
