/*
 * Reads and writes AttachmentResponse as a JSON object of three required strings: documentId, type
 * and content. A single string adapter handles all three. fromJson builds the result only after
 * the whole object is read, so the properties may arrive in any order.
 */
package uk.co.alviro.bff_rest.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AttachmentResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AttachmentResponse>() {
    /**
     * selectName maps documentId to 0, type to 1 and content to 2; any other name gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("documentId", "type",
            "content")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "documentId")

    override fun fromJson(reader: JsonReader): AttachmentResponse {
        var documentId: String? = null
        var type: String? = null
        var content: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown property: skip its name and value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Each of these branches rejects an explicit JSON null for its property.
                    documentId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("documentId", "documentId", reader)
                }
                1 -> {
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                }
                2 -> {
                    content = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content", "content", reader)
                }
            }
        }
        reader.endObject()
        // Arguments are checked left to right, so the error names the first absent property in the
        // order documentId, type, content; an object with only documentId fails on type.
        return AttachmentResponse(documentId ?: throw Util.missingProperty("documentId", "documentId", reader),
                type ?: throw Util.missingProperty("type", "type", reader),
                content ?: throw Util.missingProperty("content", "content", reader))
    }

    override fun toJson(writer: JsonWriter, value_: AttachmentResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Properties are written in the fixed order documentId, type, content.
        writer.beginObject()
        writer.name("documentId")
        this.stringAdapter.toJson(writer, value_.documentId)
        writer.name("type")
        this.stringAdapter.toJson(writer, value_.type)
        writer.name("content")
        this.stringAdapter.toJson(writer, value_.content)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(AttachmentResponse)"
    }
}
