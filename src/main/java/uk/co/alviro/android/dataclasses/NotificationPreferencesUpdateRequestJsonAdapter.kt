/*
 * Converts NotificationPreferencesUpdateRequest to and from a JSON object with Moshi. fromJson
 * matches each key against options by index, hands the value to the string or list adapter, skips
 * unknown keys, and after the object closes requires both fields to have been seen. toJson writes
 * customerNumber then events, each through the same delegate adapters.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonErrors

class NotificationPreferencesUpdateRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NotificationPreferencesUpdateRequest>() {
  /**
   * Positions here are the indexes selectName returns: 0 is customerNumber, 1 is events.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("customerNumber",
      "events")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "customerNumber")

  private val listOfMarketingPreferenceRequestEventAdapter:
      JsonAdapter<List<MarketingPreferenceRequestEvent>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MarketingPreferenceRequestEvent::class.java), emptySet(),
      "events")

  /**
   * Capacity 58 is the exact result length: 21 for the prefix, 36 for the class name, 1 for the
   * bracket.
   */
  override fun toString(): String = buildString(58) {
      append("GeneratedJsonAdapter(").append("NotificationPreferencesUpdateRequest").append(')') }

  override fun fromJson(reader: JsonReader): NotificationPreferencesUpdateRequest {
    var customerNumber: String? = null
    var events: List<MarketingPreferenceRequestEvent>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Returns -1 for names outside options; a repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        // An explicit JSON null throws unexpectedNull here, whereas an absent key leaves the
        // variable null for the missingProperty check below.
        0 -> customerNumber = stringAdapter.fromJson(reader) ?:
            throw JsonErrors.unexpectedNull("customerNumber", "customerNumber", reader)
        1 -> events = listOfMarketingPreferenceRequestEventAdapter.fromJson(reader) ?:
            throw JsonErrors.unexpectedNull("events", "events", reader)
        // An unknown name was found, but we don't have an adapter for this name.
        // By using `skipValue()`, we consume the (name, value) pair.
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // E.g. {"customerNumber":"1"} reaches here with events null and throws missingProperty for
    // events.
    return NotificationPreferencesUpdateRequest(
        customerNumber = customerNumber ?: throw JsonErrors.missingProperty("customerNumber",
            "customerNumber", reader),
        events = events ?: throw JsonErrors.missingProperty("events", "events",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: NotificationPreferencesUpdateRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("customerNumber")
    stringAdapter.toJson(writer, value_.customerNumber)
    writer.name("events")
    listOfMarketingPreferenceRequestEventAdapter.toJson(writer, value_.events)
    writer.endObject()
  }
}
