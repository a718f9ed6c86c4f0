/*
 * Converts LostAndStolenReportResponse to and from JSON objects with the keys status and data.
 * fromJson walks the object once, matches each name against the options table and hands the value
 * to the string or reply adapter, then builds the response only after endObject. toJson writes
 * both keys in a fixed order. The nested adapters are fetched from the Moshi instance once, at
 * construction, and reused on every call.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.internal.Util as JsonErrors

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LostAndStolenReportResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<LostAndStolenReportResponse>() {
    /**
     * Positions in this table are what selectName returns: 0 for status, 1 for data, and -1 for
     * any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "data")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "status")

    private val lostAndStolenReportReplyAdapter: JsonAdapter<LostAndStolenReportReply> =
        moshi.adapter(
            LostAndStolenReportReply::class.java, emptySet(), "data"
        )

    override fun fromJson(reader: JsonReader): LostAndStolenReportResponse {
        reader.beginObject()
        var status: String? = null
        var data: LostAndStolenReportReply? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed along with their values, so extra fields in the
                    // payload don't stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for either field throws instead of being stored; a key
                // that appears twice keeps its last value.
                0 -> status = stringAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull("status", "status", reader)
                1 -> data = lostAndStolenReportReplyAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull("data_", "data", reader)
            }
        }
        reader.endObject()

        // A key absent from the object leaves its local null, which is reported as a missing
        // property, so both fields are required.
        return LostAndStolenReportResponse(status ?: throw JsonErrors.missingProperty(
            "status",
            "status",
            reader
        ),
                data ?: throw JsonErrors.missingProperty("data_", "data", reader))
    }

    override fun toJson(writer: JsonWriter, value: LostAndStolenReportResponse?) {
        // Only non-null values are written; to allow null, callers have to wrap the adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.name("data")
        lostAndStolenReportReplyAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity only presizes the builder; the result reads
        // GeneratedJsonAdapter(LostAndStolenReportResponse).
        return StringBuilder(49)
                .append("GeneratedJsonAdapter(")
                .append("LostAndStolenReportResponse")
                .append(')')
                .toString()
    }
}
