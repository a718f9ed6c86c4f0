/*
 * Reads and writes MarkMessageAsReadResponse as a JSON object whose single key, markMsgAsRead,
 * carries a boolean. The Boolean adapter is fetched from Moshi once and shared by both directions.
 * Unknown keys are skipped. A JSON null or an absent key makes reading fail.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.internal.Util as JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MarkMessageAsReadResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<MarkMessageAsReadResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("markMsgAsRead")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "markMsgAsRead")

  /**
   * The capacity of 47 is 21 for "GeneratedJsonAdapter(", 25 for the type name and 1 for the
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("MarkMessageAsReadResponse").append(')')
  }

  public override fun fromJson(reader: JsonReader): MarkMessageAsReadResponse {
    var markMsgAsRead: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Only index 0 or -1 can come back, since options holds just one name. A repeated
      // markMsgAsRead keeps the last value.
      when (reader.selectName(options)) {
        0 -> {
          markMsgAsRead = booleanAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("markMsgAsRead",
              "markMsgAsRead", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {} or {"other":true} ends here with missingProperty, while
    // {"markMsgAsRead":null} has already failed with unexpectedNull.
    if (markMsgAsRead == null) {
      throw JsonErrors.missingProperty("markMsgAsRead", "markMsgAsRead", reader)
    }
    return MarkMessageAsReadResponse(
        markMsgAsRead = markMsgAsRead
    )
  }

  public override fun toJson(writer: JsonWriter, value_: MarkMessageAsReadResponse?) {
    // Throws instead of writing JSON null; wrap the adapter with nullSafe to allow null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("markMsgAsRead")
    booleanAdapter.toJson(writer, value_.markMsgAsRead)
    writer.endObject()
  }
}
