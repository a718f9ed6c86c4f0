/*
 * Converts SpendingCapResponse to and from a JSON object with a single integer key, capAmount.
 * Reading walks the object once, skips every other key, and builds the value only after the object
 * has closed. Writing emits just that key, using the same Int adapter taken from Moshi.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.internal.Util as JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * ```
 * CODE HAS BEEN GENERATED AUTOMATICALLY
 * DO NOT MANUALLY MODIFY IT
 * ```
 *
 */
class SpendingCapResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SpendingCapResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("capAmount")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "capAmount")

  public override fun fromJson(reader: JsonReader): SpendingCapResponse {
    var capAmount: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null here throws at once. If the key appears twice, the later value replaces the
        // earlier one.
        0 -> capAmount = intAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("capAmount",
            "capAmount", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SpendingCapResponse(
        capAmount = capAmount ?: throw JsonErrors.missingProperty("capAmount", "capAmount", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SpendingCapResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("capAmount")
    intAdapter.toJson(writer, value_.capAmount)
    writer.endObject()
  }

  /**
   * The capacity is 21 characters for the prefix, 19 for SpendingCapResponse and 1 for the closing
   * parenthesis, which makes 41.
   */
  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("SpendingCapResponse").append(')')
  }
}
