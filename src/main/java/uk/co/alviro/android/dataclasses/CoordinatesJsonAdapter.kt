/*
 * Maps Coordinates to and from a JSON object with optional latitude and longitude strings. Unlike
 * the adapters with required fields, this one lets both values be null or absent. fromJson never
 * throws for a missing key and simply leaves that field null.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CoordinatesJsonAdapter(moshi: Moshi) : JsonAdapter<Coordinates>() {
	private val options: JsonReader.Options = JsonReader.Options.of("latitude", "longitude")

	private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
		emptySet(), "latitude")

	override fun toString(): String = buildString(33) {
		append("GeneratedJsonAdapter(")
		append("Coordinates")
		append(')')
	}

	override fun fromJson(reader: JsonReader): Coordinates {
		reader.beginObject()
		var latitude: String? = null
		var longitude: String? = null
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				-1 -> {
					// Unknown name: skip it along with its value
					reader.skipName()
					reader.skipValue()
				}
				// A JSON null and a key that never appears both end up as null, and nothing
				// records which case happened.
				0 -> latitude = nullableStringAdapter.fromJson(reader)
				1 -> longitude = nullableStringAdapter.fromJson(reader)
			}
		}
		reader.endObject()
		return Coordinates(
		latitude = latitude,
		longitude = longitude
		)
	}

	override fun toJson(writer: JsonWriter, value_: Coordinates?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("latitude")
		// A null value is passed on to the writer as a null. Whether the key then appears in the
		// output depends on the writer's serializeNulls setting.
		nullableStringAdapter.toJson(writer, value_.latitude)
		writer.name("longitude")
		nullableStringAdapter.toJson(writer, value_.longitude)
		writer.endObject()
	}
}
