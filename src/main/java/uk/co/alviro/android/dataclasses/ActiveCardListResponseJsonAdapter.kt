/*
 * Converts ActiveCardListResponse to and from a JSON object with required status and data keys.
 * The data value is parsed by the ActiveCardListData adapter, which in turn parses every card. A
 * bad or missing field in any card therefore makes the whole response fail. toJson writes status,
 * then data, through the same delegates.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.internal.Util as JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ActiveCardListResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ActiveCardListResponse>() {
    /**
     * Index 0 is status and index 1 is data, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "data")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "status")

    private val activeCardListDataAdapter: JsonAdapter<ActiveCardListData> =
            moshi.adapter(ActiveCardListData::class.java, emptySet(),
            "data")

    override fun fromJson(reader: JsonReader): ActiveCardListResponse {
        var status: String? = null
        var data: ActiveCardListData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys outside the options table are skipped together with their values. A repeated
            // status or data key keeps the last value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> status = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("status", "status", reader)
                // Error messages name this property data_, while the JSON key stays data.
                1 -> data = activeCardListDataAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("data_", "data",
                        reader)
            }
        }
        reader.endObject()
        // Both keys must have been seen by endObject, and either one missing throws.
        return ActiveCardListResponse(
                status = status ?: throw JsonErrors.missingProperty("status", "status", reader),
                data = data ?: throw JsonErrors.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ActiveCardListResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("data")
        activeCardListDataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("ActiveCardListResponse").append(')')
    }
}
