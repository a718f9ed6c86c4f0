/*
 * Converts GetInboxMessagesResponse to and from JSON. It collects status and the list of messages
 * from a single pass over the keys and skips unknown keys. It requires both fields to be present
 * and non-null before it constructs the response. Each list element goes through whatever adapter
 * Moshi supplies for InboxMessages.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.internal.Util as JsonErrors

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class GetInboxMessagesResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetInboxMessagesResponse>() {
  /**
   * Index 0 maps to status and index 1 to data in the when below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "status")

  /**
   * newParameterizedType keeps the element type, so Moshi returns a list adapter that decodes each
   * element as InboxMessages.
   */
  private val listOfInboxMessagesAdapter: JsonAdapter<List<InboxMessages>> =
      moshi.adapter<List<InboxMessages>>(Types.newParameterizedType(List::class.java,
      InboxMessages::class.java), emptySet(), "data")

  /**
   * An empty JSON array is accepted and yields an empty list; only a missing or null data key
   * fails.
   */
  override fun fromJson(reader: JsonReader): GetInboxMessagesResponse {
    var status: String? = null
    var data_: List<InboxMessages>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> status = stringAdapter.fromJson(reader)
            ?: throw JsonErrors.unexpectedNull("status", "status", reader)
        // A null entry inside the array is handled by the element adapter, not by this check.
        1 -> data_ = listOfInboxMessagesAdapter.fromJson(reader) ?: throw
            JsonErrors.unexpectedNull("data_", "data", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Both locals are checked only after the whole object has been read, so the order of keys in
    // the input does not matter.
    reader.endObject()
    return GetInboxMessagesResponse(
        status = status ?: throw JsonErrors.missingProperty("status", "status", reader),
        data = data_ ?: throw JsonErrors.missingProperty("data_", "data", reader)
    )
  }

  /**
   * Null input throws instead of writing JSON null; nullSafe() gives a nullable variant.
   */
  override fun toJson(writer: JsonWriter, value_: GetInboxMessagesResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("data")
    listOfInboxMessagesAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  /**
   * The capacity 46 is 21 + 24 + 1 characters.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("GetInboxMessagesResponse")
      append(')') }
}
