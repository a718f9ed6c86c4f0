/*
 * Reads and writes BiometricFailureData as a JSON object with the single key brand, using Moshi's
 * String adapter for the value. Unknown keys are skipped, a null brand throws inside the loop, and
 * an absent one throws after endObject.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BiometricFailureDataJsonAdapter(moshi: Moshi) : JsonAdapter<BiometricFailureData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("brand")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "brand")

  override fun fromJson(reader: JsonReader): BiometricFailureData {
    var brand: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If brand appears twice, the later value overwrites the earlier one.
        0 -> brand = stringAdapter.fromJson(reader) ?: throw unexpectedNull("brand", "brand", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BiometricFailureData(
        brand = brand ?: throw missingProperty("brand", "brand", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: BiometricFailureData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("brand")
    stringAdapter.toJson(writer, value_.brand)
    writer.endObject()
  }

  /**
   * 42 is only the builder's starting capacity, and it equals the length of
   * GeneratedJsonAdapter(BiometricFailureData): 21 plus 20 plus 1.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("BiometricFailureData").append(')')
    }
}
