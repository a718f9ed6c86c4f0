/*
 * Converts DismissNotificationResponse to and from a JSON object with a string "status" and a
 * nested "data" object. The nested object goes to the DismissNotificationResponseData adapter
 * obtained from Moshi, so both adapters read from one JsonReader in turn. Fields may arrive in any
 * order. Each is kept in a local until endObject, and missing ones then throw. toJson writes
 * status first, then data.
 */
package uk.co.alviro.android.dataclasses.notifications

import com.squareup.moshi.internal.Util as JsonErrors

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Parses and writes `DismissNotificationResponse` as JSON
 */
class DismissNotificationResponseJsonAdapter(moshi: Moshi) : JsonAdapter<DismissNotificationResponse>() {
    /**
     * The order here fixes the indices used below: 0 for "status", 1 for "data".
     */
    private val options = JsonReader.Options.of("status", "data")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "status")
    private val dismissNotificationResponseDataAdapter: JsonAdapter<DismissNotificationResponseData> = moshi.adapter(DismissNotificationResponseData::class.java, emptySet(), "data")

    override fun fromJson(reader: JsonReader): DismissNotificationResponse {
        var status: String? = null
        var data: DismissNotificationResponseData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> status = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("status", "status", reader)
                // The error names the property data_ while the JSON key stays data. A null object
                // throws rather than defaulting.
                1 -> data = dismissNotificationResponseDataAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("data_", "data", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        return DismissNotificationResponse(
            status = status ?: throw JsonErrors.missingProperty("status", "status", reader),
            data = data ?: throw JsonErrors.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DismissNotificationResponse?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("data")
        dismissNotificationResponseDataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DismissNotificationResponse)"
}
