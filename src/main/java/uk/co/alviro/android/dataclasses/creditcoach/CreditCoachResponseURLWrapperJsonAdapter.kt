/*
 * Maps CreditCoachResponseURLWrapper to and from a JSON object with "status" and "data" keys.
 * Parsing collects status through a String adapter and hands data to the adapter Moshi supplies
 * for CreditCoachResponseURL, which reads the nested object; unknown keys and their values are
 * skipped. Once the object closes, both fields must have been seen, or missingProperty is thrown.
 * Writing always emits status before data.
 */
package uk.co.alviro.android.dataclasses.creditcoach

import com.squareup.moshi.internal.Util as JsonErrors

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class CreditCoachResponseURLWrapperJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CreditCoachResponseURLWrapper>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status", "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "status")

  /**
   * Obtained from the Moshi instance rather than built here, so the adapter Moshi resolves for
   * CreditCoachResponseURL decides the nested format.
   */
  private val creditCoachResponseURLAdapter: JsonAdapter<CreditCoachResponseURL> =
      moshi.adapter(CreditCoachResponseURL::class.java, emptySet(), "data")

  public override fun fromJson(reader: JsonReader): CreditCoachResponseURLWrapper {
    var status: String? = null
    var data: CreditCoachResponseURL? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> status = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("status",
            "status", reader)
        1 -> data = creditCoachResponseURLAdapter.fromJson(reader) ?:
            throw JsonErrors.unexpectedNull("data_", "data", reader)
      }
    }
    reader.endObject()
    return CreditCoachResponseURLWrapper(
      status = status ?: throw JsonErrors.missingProperty("status", "status", reader),
      data = data ?: throw JsonErrors.missingProperty("data_", "data", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: CreditCoachResponseURLWrapper?) {
    // A null wrapper is refused; callers that need to write JSON null must wrap this adapter with
    // nullSafe(), as the message says.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value.status)
    writer.name("data")
    creditCoachResponseURLAdapter.toJson(writer, value.data)
    writer.endObject()
  }

  public override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("CreditCoachResponseURLWrapper").append(')') }
}
