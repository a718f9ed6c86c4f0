/*
 * Converts IntegrityRequestData, which holds three required strings named token, nonce and
 * packageName, to and from a JSON object. One string adapter from Moshi serves all three fields.
 * fromJson gathers the values into nullable locals while it scans keys in any order.
 */
package uk.co.alviro.bff_rest.dataclasses

import com.squareup.moshi.internal.Util as JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class IntegrityRequestDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<IntegrityRequestData>() {
  /**
   * The position in this list is the index that selectName returns: token is 0, nonce is 1 and
   * packageName is 2, so reordering it means changing the when branches to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("token", "nonce", "packageName")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "token")

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("IntegrityRequestData").append(')') }

  override fun fromJson(reader: JsonReader): IntegrityRequestData {
    var token: String? = null
    var nonce: String? = null
    var packageName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // An explicit JSON null for any of the three keys throws at once, and a repeated key
      // overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> token = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("token", "token",
            reader)
        1 -> nonce = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("nonce", "nonce",
            reader)
        2 -> packageName = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("packageName",
            "packageName", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The checks run in argument order, so an object that lacks both nonce and packageName reports
    // nonce first.
    return IntegrityRequestData(
        token = token ?: throw JsonErrors.missingProperty("token", "token", reader),
        nonce = nonce ?: throw JsonErrors.missingProperty("nonce", "nonce", reader),
        packageName = packageName ?: throw JsonErrors.missingProperty("packageName", "packageName", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: IntegrityRequestData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are always written in the fixed order token, nonce, packageName, whatever order they
    // were read in.
    writer.beginObject()
    writer.name("token")
    stringAdapter.toJson(writer, value_.token)
    writer.name("nonce")
    stringAdapter.toJson(writer, value_.nonce)
    writer.name("packageName")
    stringAdapter.toJson(writer, value_.packageName)
    writer.endObject()
  }
}
