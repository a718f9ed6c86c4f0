/*
 * Converts ValidateDirectDebitResponse to and from a JSON object with a string status and a
 * Boolean data, both required. Two adapters are resolved once from Moshi and reused on every call.
 * fromJson ignores unrecognised keys and throws when either field is null or missing. toJson
 * writes status before data.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.internal.Util as JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ValidateDirectDebitResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<ValidateDirectDebitResponse>() {
  /**
   * Position 0 feeds status and position 1 feeds data in the when below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "status")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "data")

  public override fun fromJson(reader: JsonReader): ValidateDirectDebitResponse {
    var status: String? = null
    var data_: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> status = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("status", "status",
            reader)
        // Errors report the local name data_ alongside the JSON key data.
        1 -> data_ = booleanAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("data_", "data",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the body holds only {"status":"ok"}, the loop ends with data_ still null and this throws
    // for data.
    return ValidateDirectDebitResponse(
        status = status ?: throw JsonErrors.missingProperty("status", "status", reader),
        data = data_ ?: throw JsonErrors.missingProperty("data_", "data", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: ValidateDirectDebitResponse?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value.status)
    writer.name("data")
    booleanAdapter.toJson(writer, value.data)
    writer.endObject()
  }

  /**
   * 49 = 21 prefix characters + 27 for the type name + 1.
   */
  public override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("ValidateDirectDebitResponse").append(')')
    }
}
