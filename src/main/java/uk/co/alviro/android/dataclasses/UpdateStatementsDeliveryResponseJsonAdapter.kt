/*
 * Converts an UpdateStatementsDeliveryResponse to and from a JSON object holding a string status
 * and a Boolean data. fromJson fills two nullable locals in whatever order the keys arrive and
 * skips any other key. It checks both values only after endObject, and toJson writes status and
 * then data.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonErrors

public class UpdateStatementsDeliveryResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<UpdateStatementsDeliveryResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status", "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "status")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "data")

  override fun fromJson(reader: JsonReader): UpdateStatementsDeliveryResponse {
    var status: String? = null
    // The error calls below pass data_ as the property name and data as the JSON key.
    var data_: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          status = stringAdapter.fromJson(reader) ?:
              throw JsonErrors.unexpectedNull("status", "status", reader)
        }
        // Index 1 matches data because options lists status first, so reordering options means
        // renumbering these branches.
        1 -> {
          data_ = booleanAdapter.fromJson(reader) ?:
              throw JsonErrors.unexpectedNull("data_", "data", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If status is missing, the data check never runs, so only the first absent property is
    // reported.
    return UpdateStatementsDeliveryResponse(
        status = status ?: throw JsonErrors.missingProperty("status", "status", reader),
        data = data_ ?: throw JsonErrors.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: UpdateStatementsDeliveryResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("data")
    booleanAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  public override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("UpdateStatementsDeliveryResponse").append(')')
    }
}
