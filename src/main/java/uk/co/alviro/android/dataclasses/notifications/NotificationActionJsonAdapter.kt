/*
 * Converts NotificationAction objects to and from JSON objects with the keys order, name and
 * deepLink, delegating each value to an Int or String adapter taken from the Moshi instance at
 * construction. fromJson accepts the keys in any order, keeps the last value of a repeated key and
 * ignores unknown keys. It rejects a JSON null or an absent key for any of the three properties.
 * toJson writes all three keys in a fixed order.
 */
package uk.co.alviro.android.dataclasses.notifications

import com.squareup.moshi.internal.Util as JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NotificationActionJsonAdapter(moshi: Moshi) : JsonAdapter<NotificationAction>() {
  override fun toString(): String = buildString(40) {
    append("GeneratedJsonAdapter(").append("NotificationAction").append(')')
  }

  /**
   * The indexes 0, 1 and 2 that selectName returns follow this order and must match the branches
   * in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("order", "name", "deepLink")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "order")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  override fun fromJson(reader: JsonReader): NotificationAction = reader.run {
    var order: Int? = null
    var name: String? = null
    var deepLink: String? = null
    beginObject()
    while (hasNext())  {
      // A key not in options yields -1; the name is skipped and skipValue discards its whole
      // value, nested objects included.
      when (reader.selectName(options)) {
        0 -> order = intAdapter.fromJson(this)
                ?: throw JsonErrors.unexpectedNull("order", "order", this)
        1 -> name = stringAdapter.fromJson(this)
                ?: throw JsonErrors.unexpectedNull("name", "name", this)
        2 -> deepLink = stringAdapter.fromJson(this)
                ?: throw JsonErrors.unexpectedNull("deepLink", "deepLink", this)
        -1 -> {
          // Unknown name, skip it.
          skipName()
          skipValue()
        }
      }
    }
    endObject()
    // Absence is checked only after the whole object is consumed, so each null here means the key
    // never appeared.
    NotificationAction(
        order = order ?: throw JsonErrors.missingProperty("order", "order", reader),
        name = name ?: throw JsonErrors.missingProperty("name", "name", reader),
        deepLink = deepLink ?: throw JsonErrors.missingProperty("deepLink", "deepLink", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: NotificationAction?): Unit = writer.run {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    beginObject()
    name("order")
    intAdapter.toJson(writer, value_.order)
    name("name")
    stringAdapter.toJson(writer, value_.name)
    name("deepLink")
    stringAdapter.toJson(writer, value_.deepLink)
    endObject()
  }
}
