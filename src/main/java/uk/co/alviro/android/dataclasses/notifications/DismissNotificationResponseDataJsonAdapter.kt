/*
 * Converts DismissNotificationResponseData to and from a JSON object with one boolean key,
 * "dismissed". Parsing keeps the value in a nullable local so that absent and present can be told
 * apart. It builds the object after the closing brace. Writing emits the same single key.
 */
package uk.co.alviro.android.dataclasses.notifications

import com.squareup.moshi.internal.Util as JsonErrors

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Parses and writes `DismissNotificationResponseData` as JSON
 */
class DismissNotificationResponseDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DismissNotificationResponseData>() {
    private val options = JsonReader.Options.of("dismissed")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "dismissed")

    override fun fromJson(reader: JsonReader): DismissNotificationResponseData {
        var dismissed: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // selectName returns 0 for "dismissed". A JSON null here throws, so
                // {"dismissed":null} never becomes false.
                0 -> dismissed = booleanAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("dismissed", "dismissed", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        return DismissNotificationResponseData(
            dismissed = dismissed ?: throw JsonErrors.missingProperty("dismissed", "dismissed", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DismissNotificationResponseData?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("dismissed")
        booleanAdapter.toJson(writer, value_.dismissed)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DismissNotificationResponseData)"
}
