/*
 * Converts the nested attachment data object to and from JSON. It reads both string keys through a
 * single String adapter and skips unknown keys. It fails if either key is absent or null. Writing
 * emits doctype and then byteContent. The parent response adapter calls it for the data field.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.internal.Util as JsonErrors

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GetInboxAttachmentFileResponse_GetInboxAttachmentFileDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetInboxAttachmentFileResponse.GetInboxAttachmentFileData>() {
  /**
   * selectName returns 0 for doctype and 1 for byteContent, matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("doctype", "byteContent")

  /**
   * One String adapter serves both fields, since both share the same type and have no annotations.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "doctype")

  /**
   * The reader must be positioned at the start of an object, because beginObject throws otherwise.
   */
  override fun fromJson(reader: JsonReader): GetInboxAttachmentFileResponse.GetInboxAttachmentFileData {
    var doctype: String? = null
    var byteContent: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> doctype = stringAdapter.fromJson(reader)
            ?: throw JsonErrors.unexpectedNull("doctype", "doctype", reader)
        // byteContent is kept as an undecoded string, so turning it into bytes is left to whoever
        // uses the result.
        1 -> byteContent = stringAdapter.fromJson(reader)
            ?: throw JsonErrors.unexpectedNull("byteContent", "byteContent", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Closing the object here leaves the reader ready for the parent adapter's next key.
    reader.endObject()
    // For example, {"doctype":"x"} leaves byteContent null, so construction throws missingProperty
    // naming byteContent.
    return GetInboxAttachmentFileResponse.GetInboxAttachmentFileData(
        doctype = doctype ?: throw JsonErrors.missingProperty("doctype", "doctype", reader),
        byteContent = byteContent ?: throw JsonErrors.missingProperty("byteContent", "byteContent",
            reader)
    )
  }

  /**
   * A null argument throws NullPointerException unless the adapter is wrapped with nullSafe().
   */
  override fun toJson(writer: JsonWriter,
      value_: GetInboxAttachmentFileResponse.GetInboxAttachmentFileData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("doctype")
    stringAdapter.toJson(writer, value_.doctype)
    writer.name("byteContent")
    stringAdapter.toJson(writer, value_.byteContent)
    writer.endObject()
  }

  /**
   * The capacity 79 equals 21 + 57 + 1, the lengths of the appended pieces.
   */
  override fun toString(): String = buildString(79) {
      append("GeneratedJsonAdapter(")
      append("GetInboxAttachmentFileResponse.GetInboxAttachmentFileData")
      append(')') }
}
