/*
 * Converts ErrorDescription to and from a JSON object with the string keys "contextId" and
 * "message", using one String adapter for both. Both fields are required and non-null. Reading
 * collects them in any order and builds the object only after the closing brace is consumed.
 */
package uk.co.alviro.creditcard.chat.unauthenticated

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

internal class ErrorEngagementAttribute_ErrorDescriptionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ErrorEngagementAttribute.ErrorDescription>() {

    private val options: JsonReader.Options = JsonReader.Options.of("contextId", "message")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet<Annotation>(), "contextId")

    override fun toString(): String = "GeneratedJsonAdapter(ErrorEngagementAttribute.ErrorDescription)"

    override fun fromJson(reader: JsonReader): ErrorEngagementAttribute.ErrorDescription {
        var contextId: String? = null
        var message: String? = null

        reader.beginObject()
        // selectName matches each key against options by index. Unmatched keys are skipped with
        // their values, and a repeated key keeps its last value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    contextId =
                            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contextId", "contextId", reader)
                }
                1 -> {
                    message =
                            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key absent from the object throws missingProperty here. A key present with a null
        // value has already thrown unexpectedNull inside the loop.
        return ErrorEngagementAttribute.ErrorDescription(
                contextId = contextId ?: throw Util.missingProperty("contextId", "contextId", reader),
                message = message ?: throw Util.missingProperty("message", "message", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ErrorEngagementAttribute.ErrorDescription?) {
        // Null is rejected rather than written, so callers wanting JSON null must wrap this
        // adapter in nullSafe(). Fields are written contextId first, then message.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("contextId")
        stringAdapter.toJson(writer, value_.contextId)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}
