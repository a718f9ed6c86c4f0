/*
 * Reads and writes SingleWidgetProgressRequest as a JSON object with keys "type" and "completed".
 * fromJson scans names once, passes each value to the SingleWidget or Boolean adapter obtained
 * from Moshi, skips unknown keys, and throws if either field is null or missing. toJson always
 * writes type, then completed.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.internal.Util as JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SingleWidgetProgressRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SingleWidgetProgressRequest>() {
  /**
   * Positions in this table are what selectName returns: 0 for type and 1 for completed, so
   * reordering the table would swap the meaning of the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "completed")

  /**
   * Moshi's enum handling matches constants by name, for example "DirectDebit", and a name outside
   * the three constants fails while reading.
   */
  private val singleWidgetAdapter: JsonAdapter<SingleWidget> = moshi.adapter(SingleWidget::class.java,
      emptySet(), "type")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "completed")

  override fun fromJson(reader: JsonReader): SingleWidgetProgressRequest {
    reader.beginObject()
    var type: SingleWidget? = null
    var completed: Boolean? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> type = singleWidgetAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("type",
            "type", reader)
        // A missing boolean is not defaulted to false; absence throws in the return below.
        1 -> completed = booleanAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull(
            "completed", "completed", reader)
      }
    }
    reader.endObject()
    return SingleWidgetProgressRequest(
        type = type ?: throw JsonErrors.missingProperty("type", "type", reader),
        completed = completed ?: throw JsonErrors.missingProperty("completed", "completed", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SingleWidgetProgressRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    singleWidgetAdapter.toJson(writer, value_.type)
    writer.name("completed")
    booleanAdapter.toJson(writer, value_.completed)
    writer.endObject()
  }

  override fun toString(): String = buildString(49) {
    append("GeneratedJsonAdapter(").append("SingleWidgetProgressRequest").append(')')
  }
}
