/*
 * Converts NotificationPreferencesUpdateResponseWrapper to and from a JSON object with two
 * required keys, status and data. Each value goes through a delegate adapter taken from Moshi at
 * construction. Writing emits the keys in fixed order. Reading accepts them in any order, skips
 * unknown keys, and fails if either key is null or absent.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.internal.Util as JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NotificationPreferencesUpdateResponseWrapperJsonAdapter(moshi: Moshi) : JsonAdapter<NotificationPreferencesUpdateResponseWrapper>() {
    /**
     * Option indexes match the branches in fromJson, with 0 for status and 1 for data, so
     * reordering these names means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "data")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "status")

    private val notificationPreferencesUpdateResponseAdapter: JsonAdapter<NotificationPreferencesUpdateResponse> =
        moshi.adapter(NotificationPreferencesUpdateResponse::class.java, emptySet(), "data")

    override fun toString(): String {
        // Capacity 66 is 21 prefix characters plus 44 for the class name plus the closing
        // parenthesis.
        val adapterName = StringBuilder(66)
            .append("GeneratedJsonAdapter(")
            .append("NotificationPreferencesUpdateResponseWrapper")
            .append(')')
            .toString()
        return adapterName
    }

    override fun toJson(writer: JsonWriter, value_: NotificationPreferencesUpdateResponseWrapper?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("data")
        notificationPreferencesUpdateResponseAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): NotificationPreferencesUpdateResponseWrapper {
        var status: String? = null
        var data: NotificationPreferencesUpdateResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here, while a missing key is only caught after the
                // loop; if a key repeats, the later value wins.
                0 -> status = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("status", "status", reader)
                1 -> data = notificationPreferencesUpdateResponseAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("data_", "data", reader)
                -1 -> {
                    // Unknown name, skip it and its value
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any key never seen leaves its local null, which becomes a missing-property error naming
        // that JSON key.
        return NotificationPreferencesUpdateResponseWrapper(
            status = status ?: throw JsonErrors.missingProperty("status", "status", reader),
            data = data ?: throw JsonErrors.missingProperty("data_", "data", reader)
        )
    }
}
