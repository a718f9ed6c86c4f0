/*
 * Maps BiometricData to and from a one-key JSON object, handing the value to Moshi's Boolean
 * adapter. Reading skips unknown keys and rejects both a null and a missing isSuccessful, so false
 * is never filled in as a default.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BiometricDataJsonAdapter(moshi: Moshi) : JsonAdapter<BiometricData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("isSuccessful")
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isSuccessful")

  override fun fromJson(reader: JsonReader): BiometricData {
    // Kept nullable so an absent key can be told apart from false until the check after endObject.
    var isSuccessful: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> isSuccessful = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isSuccessful",
            "isSuccessful", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BiometricData(
        isSuccessful = isSuccessful ?: throw missingProperty("isSuccessful", "isSuccessful", reader)
    )
  }

  /**
   * Writes {"isSuccessful":true} or false; a null value throws instead of writing JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: BiometricData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("isSuccessful")
    booleanAdapter.toJson(writer, value_.isSuccessful)
    writer.endObject()
  }

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("BiometricData").append(')')
    }
}
