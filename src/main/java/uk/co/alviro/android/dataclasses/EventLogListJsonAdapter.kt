/*
 * Reads and writes the JSON object that holds EventLog entries under the key "list". Converting
 * the elements is left to the adapter Moshi supplies for List<EventLog>, and this class handles
 * only the outer object and its one key.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.internal.Util as JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class EventLogListJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<EventLogList>() {
  private val options: JsonReader.Options = JsonReader.Options.of("list")

  private val listOfEventLogAdapter: JsonAdapter<List<EventLog>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, EventLog::class.java), emptySet(),
      "list")

  /**
   * 34 is the exact length of GeneratedJsonAdapter(EventLogList).
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("EventLogList").append(')') }

  override fun fromJson(reader: JsonReader): EventLogList {
    var list: List<EventLog>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null throws here at once, and a missing key throws after the object ends, so an
        // empty array is the only accepted way to send no entries.
        0 -> list = listOfEventLogAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("list",
            "list", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return EventLogList(
      list = list ?: throw JsonErrors.missingProperty("list", "list", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: EventLogList?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("list")
    listOfEventLogAdapter.toJson(writer, value_.list)
    writer.endObject()
  }
}
