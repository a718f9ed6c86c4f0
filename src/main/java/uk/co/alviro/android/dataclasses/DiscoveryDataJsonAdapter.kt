/*
 * Converts DiscoveryData to and from JSON by delegating each of its three nested objects to an
 * adapter for that configuration type, obtained from Moshi when this adapter is constructed.
 * fromJson collects the three values in any key order and skips unknown keys. It requires all
 * three keys to be present and non-null, and throws otherwise. toJson writes the three keys in a
 * fixed order. The options table and the numeric branches must stay aligned.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.internal.Util as JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DiscoveryDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DiscoveryData>() {

  private val options: JsonReader.Options = JsonReader.Options.of("serviceConfiguration",
      "menuConfiguration", "webViewRedirectLinksConfiguration")

  /**
   * The nested adapters are looked up once here and reused on every call, so a nested type must
   * have an adapter that Moshi can resolve when this class is constructed.
   */
  private val discoveryServiceConfigurationAdapter: JsonAdapter<DiscoveryServiceConfiguration> =
      moshi.adapter(DiscoveryServiceConfiguration::class.java, emptySet(), "serviceConfiguration")

  private val discoveryMenuConfigurationAdapter: JsonAdapter<DiscoveryMenuConfiguration> =
      moshi.adapter(DiscoveryMenuConfiguration::class.java, emptySet(), "menuConfiguration")

  private val discoveryWebViewRedirectLinksConfigurationAdapter:
      JsonAdapter<DiscoveryWebViewRedirectLinksConfiguration> =
      moshi.adapter(DiscoveryWebViewRedirectLinksConfiguration::class.java, emptySet(),
          "webViewRedirectLinksConfiguration")

  override fun fromJson(reader: JsonReader): DiscoveryData {
    var serviceConfiguration: DiscoveryServiceConfiguration? = null
    var menuConfiguration: DiscoveryMenuConfiguration? = null
    var webViewRedirectLinksConfiguration: DiscoveryWebViewRedirectLinksConfiguration? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0, 1 and 2 follow the order of names in options. An error inside a nested adapter
      // propagates out of this loop unchanged.
      when (reader.selectName(options)) {
        0 -> serviceConfiguration = discoveryServiceConfigurationAdapter.fromJson(reader) ?:
            throw JsonErrors.unexpectedNull("serviceConfiguration", "serviceConfiguration", reader)
        1 -> menuConfiguration = discoveryMenuConfigurationAdapter.fromJson(reader) ?:
            throw JsonErrors.unexpectedNull("menuConfiguration", "menuConfiguration", reader)
        2 -> webViewRedirectLinksConfiguration = discoveryWebViewRedirectLinksConfigurationAdapter.
                fromJson(reader)
                ?: throw JsonErrors.unexpectedNull("webViewRedirectLinksConfiguration",
                    "webViewRedirectLinksConfiguration", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All three fields are required. For example, input holding only "serviceConfiguration" and
    // "menuConfiguration" leaves webViewRedirectLinksConfiguration null here, and missingProperty
    // throws for that name.
    return DiscoveryData(
        serviceConfiguration = serviceConfiguration ?: throw JsonErrors.missingProperty(
            "serviceConfiguration", "serviceConfiguration", reader),
        menuConfiguration = menuConfiguration ?: throw JsonErrors.missingProperty("menuConfiguration",
            "menuConfiguration", reader),
        webViewRedirectLinksConfiguration = webViewRedirectLinksConfiguration ?:
            throw JsonErrors.missingProperty("webViewRedirectLinksConfiguration",
                "webViewRedirectLinksConfiguration", reader)
    )
  }

  /**
   * Passing null throws instead of writing JSON null; each nested value is written by its own
   * adapter under its key.
   */
  override fun toJson(writer: JsonWriter, value_: DiscoveryData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("serviceConfiguration")
    discoveryServiceConfigurationAdapter.toJson(writer, value_.serviceConfiguration)
    writer.name("menuConfiguration")
    discoveryMenuConfigurationAdapter.toJson(writer, value_.menuConfiguration)
    writer.name("webViewRedirectLinksConfiguration")
    discoveryWebViewRedirectLinksConfigurationAdapter.toJson(writer,
        value_.webViewRedirectLinksConfiguration)
    writer.endObject()
  }

  override fun toString(): String {
    // 35 is 21 for "GeneratedJsonAdapter(", 13 for "DiscoveryData" and 1 for the closing
    // parenthesis.
    return buildString(35) {
      append("GeneratedJsonAdapter(").append("DiscoveryData").append(')')
    }
  }
}
