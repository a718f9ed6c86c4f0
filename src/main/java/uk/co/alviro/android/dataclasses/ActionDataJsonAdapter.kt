/*
 * Converts action data between JSON and its Kotlin type using Moshi, sharing one nullable string
 * adapter for all three fields. Reading tolerates missing, null or unknown keys, so an empty
 * object yields all nulls. Writing passes each field, null or not, to that adapter under its name.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ActionDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ActionData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("text", "action", "type")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "text")

  override fun fromJson(reader: JsonReader): ActionData {
    var text: String? = null
    var action: String? = null
    var type: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Unlike the other adapters, no null check runs here, so a later duplicate key overwrites an
      // earlier value, null included.
      when (reader.selectName(options)) {
        0 -> text = nullableStringAdapter.fromJson(reader)
        1 -> action = nullableStringAdapter.fromJson(reader)
        2 -> type = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ActionData(
        text = text,
        action = action,
        type = type
    )
  }

  override fun toJson(writer: JsonWriter, value_: ActionData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    nullableStringAdapter.toJson(writer, value_.text)
    writer.name("action")
    nullableStringAdapter.toJson(writer, value_.action)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.endObject()
  }

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("ActionData").append(')') }
}
