/*
 * Converts MobileFeatureConfiguration to and from a JSON object whose one key, featureToggles,
 * holds an array. A Moshi adapter for List<FeatureToggle> handles the list and passes each element
 * to the FeatureToggle adapter that Moshi resolves. The elements therefore use the featureName and
 * isEnabled keys.
 */
package uk.co.alviro.bff_rest.dataclasses

import com.squareup.moshi.internal.Util as JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class MobileFeatureConfigurationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MobileFeatureConfiguration>() {
  private val options: JsonReader.Options = JsonReader.Options.of("featureToggles")

  /**
   * The parameterized type is needed because List::class.java alone carries no element type.
   */
  private val listOfFeatureToggleAdapter: JsonAdapter<List<FeatureToggle>> =
      moshi.adapter<List<FeatureToggle>>(Types.newParameterizedType(List::class.java,
      FeatureToggle::class.java), emptySet(), "featureToggles")

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("MobileFeatureConfiguration").append(')') }

  override fun fromJson(reader: JsonReader): MobileFeatureConfiguration {
    var featureToggles: List<FeatureToggle>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null array throws, while an empty array [] is accepted and yields an empty list.
        0 -> featureToggles = listOfFeatureToggleAdapter.fromJson(reader) ?:
            throw JsonErrors.unexpectedNull("featureToggles", "featureToggles", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object without featureToggles throws here instead of defaulting to an empty list.
    return MobileFeatureConfiguration(
        featureToggles = featureToggles ?: throw JsonErrors.missingProperty("featureToggles",
            "featureToggles", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: MobileFeatureConfiguration?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("featureToggles")
    listOfFeatureToggleAdapter.toJson(writer, value_.featureToggles)
    writer.endObject()
  }
}
