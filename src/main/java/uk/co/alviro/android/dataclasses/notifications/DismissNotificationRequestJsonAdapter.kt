/*
 * Reads and writes a DismissNotificationRequest as a JSON object holding one string, "id".
 * fromJson matches each name against options and stores the value in a local. It builds the
 * request only after endObject. toJson writes the same key through the same string adapter.
 */
package uk.co.alviro.android.dataclasses.notifications

import com.squareup.moshi.internal.Util as JsonErrors

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Parses and writes `DismissNotificationRequest` as JSON
 */
class DismissNotificationRequestJsonAdapter(moshi: Moshi) : JsonAdapter<DismissNotificationRequest>() {
    private val options = JsonReader.Options.of("id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): DismissNotificationRequest {
        var id: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Index 0 is "id" in options. An explicit JSON null fails here rather than being
                // treated as missing.
                0 -> id = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("id", "id", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        // This runs after endObject, so an object without "id" fails only once it is fully read.
        // For example, {"x":1} skips x and then throws missingProperty.
        return DismissNotificationRequest(
            id = id ?: throw JsonErrors.missingProperty("id", "id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DismissNotificationRequest?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DismissNotificationRequest)"
}
