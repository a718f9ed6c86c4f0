/*
 * Converts a JSON object with keys key, displayName, link and appComponent to and from
 * DiscoveryHyperLinkItem. fromJson matches each key by its index in the options table and keeps
 * the value in a local. It builds the item once the object is closed and fails on a null or absent
 * key. toJson writes the same four keys in the same order.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.internal.Util as JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DiscoveryHyperLinkItemJsonAdapter(moshi: Moshi) : JsonAdapter<DiscoveryHyperLinkItem>() {
  /**
   * Branch numbers in fromJson are positions in this list, so the two must change together. Here
   * the JSON names are spelled the same as the property names.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("key", "displayName", "link",
      "appComponent")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "key")

  /**
   * Example: {"link":"b","key":"a","displayName":"c","appComponent":"d","extra":1} gives an item
   * with all four values set. Key order does not matter and extra is skipped. Dropping link throws
   * an error that names link.
   */
  override fun fromJson(reader: JsonReader): DiscoveryHyperLinkItem {
    reader.beginObject()
    var key: String? = null
    var displayName: String? = null
    var link: String? = null
    var appComponent: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> key = stringAdapter.fromJson(reader) ?: throw
            JsonErrors.unexpectedNull("key", "key", reader)
        1 -> displayName = stringAdapter.fromJson(reader) ?: throw
            JsonErrors.unexpectedNull("displayName", "displayName", reader)
        2 -> link = stringAdapter.fromJson(reader) ?: throw
            JsonErrors.unexpectedNull("link", "link", reader)
        3 -> appComponent = stringAdapter.fromJson(reader) ?: throw
            JsonErrors.unexpectedNull("appComponent", "appComponent", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skips the whole value, nested or not, so the reader stays aligned on the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DiscoveryHyperLinkItem(
        key = key ?: throw JsonErrors.missingProperty("key", "key", reader),
        displayName = displayName ?: throw
        JsonErrors.missingProperty("displayName", "displayName", reader),
        link = link ?: throw
        JsonErrors.missingProperty("link", "link", reader),
        appComponent = appComponent ?: throw
        JsonErrors.missingProperty("appComponent", "appComponent", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DiscoveryHyperLinkItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("key")
    stringAdapter.toJson(writer, value_.key)
    writer.name("displayName")
    stringAdapter.toJson(writer, value_.displayName)
    writer.name("link")
    stringAdapter.toJson(writer, value_.link)
    writer.name("appComponent")
    stringAdapter.toJson(writer, value_.appComponent)
    writer.endObject()
  }

  /**
   * The capacity 44 is the exact length of the result: 21 characters for the prefix, 22 for
   * DiscoveryHyperLinkItem and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(44) {
    append("GeneratedJsonAdapter(").append("DiscoveryHyperLinkItem").append(')')
  }
}
