/*
 * Converts SpendingCapResponseWrapper to and from a JSON object with a string status and a nested
 * data object. Reading matches each name against the options table, hands data to the
 * SpendingCapResponse adapter obtained from Moshi, and skips unknown keys. It constructs the
 * wrapper only after the object has closed. Writing emits status and then data.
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
class SpendingCapResponseWrapperJsonAdapter(moshi: Moshi) :
    JsonAdapter<SpendingCapResponseWrapper>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status", "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "status")

  private val spendingCapResponseAdapter: JsonAdapter<SpendingCapResponse> =
      moshi.adapter(SpendingCapResponse::class.java, emptySet(), "data")

  public override fun fromJson(reader: JsonReader): SpendingCapResponseWrapper {
    var status: String? = null
    var data_: SpendingCapResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> status = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("status",
            "status", reader)
        // The nested adapter consumes the whole data object. A JSON null is rejected here with a
        // message that names both the Kotlin field data_ and the JSON key data.
        1 -> data_ = spendingCapResponseAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull(
            "data_", "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both fields are required. An absent key throws only here, after endObject, so the error
    // comes after any nested data object has been fully parsed.
    return SpendingCapResponseWrapper(
        status = status ?: throw JsonErrors.missingProperty("status", "status", reader),
        data = data_ ?: throw JsonErrors.missingProperty("data_", "data", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SpendingCapResponseWrapper?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("data")
    spendingCapResponseAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("SpendingCapResponseWrapper").append(')')
  }
}
