/*
 * Converts the status-and-data envelope to and from JSON using Moshi's streaming API. fromJson
 * collects both fields into nullable locals and hands the nested data object to whichever
 * StatementOverview adapter Moshi supplies. It builds the response only after reading the closing
 * brace. Unknown keys are skipped, and toJson writes status followed by data.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.internal.Util as JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class StatementOverviewResponseJsonAdapter(moshi: Moshi) : JsonAdapter<StatementOverviewResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("status", "data")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "status")

    /**
     * Decoding of the nested object is delegated entirely to this adapter, so an error inside
     * data, such as a missing statementBalance, comes from it rather than from this class.
     */
    private val statementOverviewAdapter: JsonAdapter<StatementOverview> = moshi.adapter(StatementOverview::class.java,
            emptySet(), "data")

    /**
     * 47 is the exact length of GeneratedJsonAdapter(StatementOverviewResponse), which is 21 plus
     * 25 plus 1.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("StatementOverviewResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): StatementOverviewResponse {
        var status: String? = null
        var data_: StatementOverview? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    status = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("status", "status",
                            reader)
                }
                1 -> {
                    // Errors raised here name both the Kotlin property data_ and the JSON key
                    // data.
                    data_ = statementOverviewAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("data_",
                            "data", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both fields are required; if status and data are both absent, status is the one reported
        // because it is checked first.
        return StatementOverviewResponse(
                status = status ?: throw JsonErrors.missingProperty("status", "status", reader),
                data = data_ ?: throw JsonErrors.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: StatementOverviewResponse?) {
        if (value_ == null) {
            // A null response is refused rather than written as JSON null; nullSafe() is needed to
            // allow it.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("data")
        statementOverviewAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
