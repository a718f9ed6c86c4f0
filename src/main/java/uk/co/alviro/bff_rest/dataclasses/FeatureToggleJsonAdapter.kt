/*
 * Converts FeatureToggle to and from a JSON object using Moshi's streaming reader and writer. Each
 * field goes through an adapter taken once from the supplied Moshi. Values wait in nullable locals
 * until the object closes, so the order of keys in the input does not matter.
 */
package uk.co.alviro.bff_rest.dataclasses

import com.squareup.moshi.internal.Util as JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FeatureToggleJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FeatureToggle>() {
  /**
   * The position in this list is the index that selectName returns, so 0 means featureName and 1
   * means isEnabled in the when branches of fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("featureName", "isEnabled")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "name")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "enabled")

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("FeatureToggle").append(')') }

  override fun fromJson(reader: JsonReader): FeatureToggle {
    var name: String? = null
    var enabled: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key that appears twice keeps its last value, and a JSON null for either key throws
      // instead of being stored.
      when (reader.selectName(options)) {
        0 -> name = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("name", "featureName",
            reader)
        1 -> enabled = booleanAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("enabled",
            "isEnabled", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key throws here, after endObject, so {"featureName":"x"} fails on enabled.
    return FeatureToggle(
        name = name ?: throw JsonErrors.missingProperty("name", "featureName", reader),
        enabled = enabled ?: throw JsonErrors.missingProperty("enabled", "isEnabled", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: FeatureToggle?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("featureName")
    stringAdapter.toJson(writer, value_.name)
    writer.name("isEnabled")
    booleanAdapter.toJson(writer, value_.enabled)
    writer.endObject()
  }
}
