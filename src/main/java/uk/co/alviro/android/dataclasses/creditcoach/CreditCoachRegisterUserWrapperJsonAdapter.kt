/*
 * Converts between CreditCoachRegisterUserWrapper values and JSON objects with "status" and "data"
 * keys. Reading walks the object's names once and matches each against a fixed option list. It
 * parses status with a String adapter and hands the nested data value to Moshi's adapter for
 * CreditCoachRegisterUserResponse, and both fields must be present and non-null. Writing emits
 * status, then data, through the same two adapters.
 */
package uk.co.alviro.android.dataclasses.creditcoach

import com.squareup.moshi.internal.Util as JsonErrors

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class CreditCoachRegisterUserWrapperJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CreditCoachRegisterUserWrapper>() {
  /**
   * selectName returns an index into this list, so 0 means status and 1 means data; reordering the
   * list would change which when branch below handles each key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "status")

  private val creditCoachRegisterUserResponseAdapter:
      JsonAdapter<CreditCoachRegisterUserResponse> =
      moshi.adapter(CreditCoachRegisterUserResponse::class.java, emptySet(), "data")

  public override fun fromJson(reader: JsonReader): CreditCoachRegisterUserWrapper {
    var status: String? = null
    var data: CreditCoachRegisterUserResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value. An explicit JSON null throws at once, while a
      // key that never appears is only caught after the loop.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> status = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("status",
            "status", reader)
        1 -> data = creditCoachRegisterUserResponseAdapter.fromJson(reader) ?:
            throw JsonErrors.unexpectedNull("data_", "data", reader)
      }
    }
    reader.endObject()
    return CreditCoachRegisterUserWrapper(
      status = status ?: throw JsonErrors.missingProperty("status", "status", reader),
      data = data ?: throw JsonErrors.missingProperty("data_", "data", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: CreditCoachRegisterUserWrapper?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value.status)
    writer.name("data")
    creditCoachRegisterUserResponseAdapter.toJson(writer, value.data)
    writer.endObject()
  }

  public override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("CreditCoachRegisterUserWrapper").append(')') }
}
