/*
 * Converts VerifyAuthorisationTransactionResponseWrapper to and from a JSON object with the
 * required string fields status and data. A single String adapter handles both values. fromJson
 * reads names in any order, skips extra keys and rejects null or absent fields. toJson writes
 * status, then data.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.internal.Util as JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class VerifyAuthorisationTransactionResponseWrapperJsonAdapter(moshi: Moshi) :
    JsonAdapter<VerifyAuthorisationTransactionResponseWrapper>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status", "data")

  /**
   * Shared by both fields, since each is a plain String.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "status")

  override fun fromJson(reader: JsonReader): VerifyAuthorisationTransactionResponseWrapper {
    var status: String? = null
    var data_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> status = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("status",
            "status", reader)
        // For {"status":"s","data":null}, this branch throws before the object is finished.
        1 -> data_ = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("data_", "data",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With duplicate keys the last value read wins, since each match just reassigns the local.
    return VerifyAuthorisationTransactionResponseWrapper(
        status = status ?: throw JsonErrors.missingProperty("status", "status", reader),
        data = data_ ?: throw JsonErrors.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: VerifyAuthorisationTransactionResponseWrapper?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value.status)
    writer.name("data")
    stringAdapter.toJson(writer, value.data)
    writer.endObject()
  }

  /**
   * 67 = 21 prefix characters + 45 for the type name + 1.
   */
  override fun toString(): String = buildString(67) {
      append("GeneratedJsonAdapter(").append("VerifyAuthorisationTransactionResponseWrapper").
        append(')')
    }
}
