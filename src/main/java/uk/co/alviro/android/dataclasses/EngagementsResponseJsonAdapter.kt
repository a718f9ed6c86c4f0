/*
 * Converts EngagementsResponse to and from a JSON object holding a status string and a data
 * object. The data value is handed to the adapter Moshi supplies for Engagements, so nested offers
 * and engagements go through that adapter's own checks. Both keys are required and neither may be
 * null, while unknown keys are skipped.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class EngagementsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EngagementsResponse>() {
    private val options: Options = Options.of(
        "status",
        "data",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "status"
    )

    /**
     * Looked up by class, so Moshi supplies whichever adapter it has for Engagements.
     */
    private val engagementsAdapter: JsonAdapter<Engagements> = moshi.adapter<Engagements>(
        Engagements::class.java,
        emptySet(),
        "data"
    )



    override fun fromJson(reader: JsonReader): EngagementsResponse {
        var status: String? = null
        var data_: Engagements? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> status = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "status", "status", reader)
                // The Kotlin-side name is data_ while the JSON key is data, and both are passed to
                // the error.
                1 -> data_ = engagementsAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "data_", "data", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return EngagementsResponse(
            status = status ?: throw missingProperty("status", "status", reader),
            data = data_ ?: throw missingProperty("data_", "data", reader)
        )
    }

    /**
     * Null values are refused, so callers writing nullable values wrap this adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: EngagementsResponse?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.name("data")
        engagementsAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    /**
     * 41 is the exact length of GeneratedJsonAdapter(EngagementsResponse).
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("EngagementsResponse").append(')')
    }
}
