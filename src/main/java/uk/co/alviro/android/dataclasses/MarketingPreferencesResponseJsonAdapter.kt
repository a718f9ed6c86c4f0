/*
 * Reads and writes MarketingPreferencesResponse as a JSON object with one required key, events.
 * The events array is handed to a Moshi adapter for List<MarketingPreferenceEvent>. fromJson scans
 * keys until the object closes, keeps only events and skips every other key. toJson writes the
 * single events entry.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.internal.Util as JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class MarketingPreferencesResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MarketingPreferencesResponse>() {
    /**
     * selectName returns 0 for events and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("events")

    private val listOfMarketingPreferenceEventAdapter:
            JsonAdapter<List<MarketingPreferenceEvent>> =
        moshi.adapter(Types.newParameterizedType(
            List::class.java,
            MarketingPreferenceEvent::class.java), emptySet(), "events")

    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("MarketingPreferencesResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): MarketingPreferencesResponse {
        var events: List<MarketingPreferenceEvent>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for events fails at once, and a repeated events key overwrites
                    // the earlier list.
                    events = listOfMarketingPreferenceEventAdapter.fromJson(reader) ?: throw `JsonErrors`.unexpectedNull("events",
                        "events", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If no events key appeared at all, the exception from missingProperty is thrown here
        // instead of building the object.
        return MarketingPreferencesResponse(
            events = events ?: throw `JsonErrors`.missingProperty("events", "events", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: MarketingPreferencesResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("events")
        this.listOfMarketingPreferenceEventAdapter.toJson(writer, value_.events)
        writer.endObject()
    }
}
