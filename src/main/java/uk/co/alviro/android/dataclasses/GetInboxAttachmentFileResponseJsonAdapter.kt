/*
 * Converts GetInboxAttachmentFileResponse to and from JSON. Reading goes through the object's keys
 * once and fills one nullable local per known key. It hands the nested data object to the adapter
 * that Moshi resolves for GetInboxAttachmentFileData. The response is only built after the closing
 * brace, once both fields are known to be present. Writing always emits status and then data.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.internal.Util as JsonErrors

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GetInboxAttachmentFileResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetInboxAttachmentFileResponse>() {
  /**
   * The order of this list sets the indices that selectName returns: 0 for status and 1 for data.
   * Reordering it means changing the when branches to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "status")

  /**
   * The nested object is read and written by the adapter Moshi resolves for
   * GetInboxAttachmentFileData, so the rules for its keys live there.
   */
  private val getInboxAttachmentFileDataAdapter:
      JsonAdapter<GetInboxAttachmentFileResponse.GetInboxAttachmentFileData> =
      moshi.adapter<GetInboxAttachmentFileResponse.GetInboxAttachmentFileData>(
      GetInboxAttachmentFileResponse.GetInboxAttachmentFileData::class.java, emptySet(), "data")

  override fun fromJson(reader: JsonReader): GetInboxAttachmentFileResponse {
    var status: String? = null
    var data_: GetInboxAttachmentFileResponse.GetInboxAttachmentFileData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key appears twice, the later value wins, because each branch simply reassigns its
      // local.
      when (reader.selectName(options)) {
        // An explicit JSON null throws at once, while an absent key is only caught after the loop.
        0 -> status = stringAdapter.fromJson(reader)
            ?: throw JsonErrors.unexpectedNull("status", "status", reader)
        1 -> data_ = getInboxAttachmentFileDataAdapter.fromJson(reader) ?: throw
            JsonErrors.unexpectedNull("data_", "data", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The key must be consumed by skipName before skipValue discards its value; otherwise
          // the reader stays out of step with the stream.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"status":"ok"} ends the loop with data_ still null, so construction throws
    // missingProperty for data.
    return GetInboxAttachmentFileResponse(
        status = status ?: throw JsonErrors.missingProperty("status", "status", reader),
        data = data_ ?: throw JsonErrors.missingProperty("data_", "data", reader)
    )
  }

  /**
   * A null value is rejected rather than written as JSON null. Callers who need nulls wrap this
   * adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: GetInboxAttachmentFileResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("data")
    getInboxAttachmentFileDataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  /**
   * The capacity 52 is exactly 21 + 30 + 1, the lengths of the three appended pieces.
   */
  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("GetInboxAttachmentFileResponse")
      append(')') }
}
