/*
 * Reads and writes BindDevicePair as a JSON object with "key" and "value", using one string
 * adapter for both fields. Both keys are required and neither may be null. Unknown keys are
 * skipped, and toJson writes key before value.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.internal.Util as JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class BindDevicePairJsonAdapter(moshi: Moshi) : JsonAdapter<BindDevicePair>() {
  private val options: JsonReader.Options = JsonReader.Options.of("key", "value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "key")

  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("BindDevicePair").append(')') }

  public override fun fromJson(reader: JsonReader): BindDevicePair {
    var key: String? = null
    var value_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> key = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("key", "key", reader)
        // A repeated key overwrites the earlier string, and a null value throws immediately rather
        // than at the end.
        1 -> value_ = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("value__", "value",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"key":"os","value":"14","x":1} gives BindDevicePair(key = os, value = 14),
    // while {"key":"os"} throws missingProperty.
    return BindDevicePair(
        key = key ?: throw JsonErrors.missingProperty("key", "key", reader),
        value = value_ ?: throw JsonErrors.missingProperty("value__", "value", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: BindDevicePair?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("key")
    stringAdapter.toJson(writer, value_.key)
    writer.name("value")
    stringAdapter.toJson(writer, value_.value)
    writer.endObject()
  }
}
