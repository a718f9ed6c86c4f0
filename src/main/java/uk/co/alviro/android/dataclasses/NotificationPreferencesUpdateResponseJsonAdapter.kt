/*
 * Reads and writes NotificationPreferencesUpdateResponse JSON with Moshi, treating item as
 * optional. In fromJson a missing item key, an explicit null and unknown keys all still produce a
 * response rather than an error. toJson always writes the item key through the nullable string
 * adapter.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NotificationPreferencesUpdateResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NotificationPreferencesUpdateResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("item")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "item")

  /**
   * Capacity 59 is the exact result length: 21 for the prefix, 37 for the class name, 1 for the
   * bracket.
   */
  override fun toString(): String = buildString(59) {
      append("GeneratedJsonAdapter(").append("NotificationPreferencesUpdateResponse").append(')') }

  override fun fromJson(reader: JsonReader): NotificationPreferencesUpdateResponse {
    var item: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // No null check, unlike the request adapter, since item is nullable.
        0 -> item = nullableStringAdapter.fromJson(reader)
        // An unknown name was found, but we don't have an adapter for this name.
        // By using `skipValue()`, we consume the (name, value) pair.
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NotificationPreferencesUpdateResponse(
        item = item
    )
  }

  override fun toJson(writer: JsonWriter, value_: NotificationPreferencesUpdateResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("item")
    nullableStringAdapter.toJson(writer, value_.item)
    writer.endObject()
  }
}
