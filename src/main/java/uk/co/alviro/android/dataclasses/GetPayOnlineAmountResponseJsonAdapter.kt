/*
 * Reads and writes GetPayOnlineAmountResponse with Moshi, delegating status to a String adapter
 * and data to the GetPayOnlineAmountData adapter looked up from the same Moshi instance. Both
 * fields are required: a JSON null throws inside the loop, a missing key throws after endObject,
 * and unknown keys are skipped. toJson emits status then data.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.internal.Util as JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GetPayOnlineAmountResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetPayOnlineAmountResponse>() {

  private val options: JsonReader.Options = JsonReader.Options.of("status",
      "data")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "status")

  private val getPayOnlineAmountDataAdapter: JsonAdapter<GetPayOnlineAmountData> =
    moshi.adapter(GetPayOnlineAmountData::class.java, emptySet(), "data")

  override fun fromJson(reader: JsonReader): GetPayOnlineAmountResponse {
    var status: String? = null
    var data: GetPayOnlineAmountData? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> status = stringAdapter.fromJson(reader) ?:
            throw JsonErrors.unexpectedNull("status", "status", reader)
        // The error reports the property as data_ and the JSON key as data, so messages for this
        // field show both spellings.
        1 -> data = getPayOnlineAmountDataAdapter.fromJson(reader) ?:
            throw JsonErrors.unexpectedNull("data_", "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GetPayOnlineAmountResponse(
        status = status ?: throw JsonErrors.missingProperty("status", "status", reader),
        data = data ?: throw JsonErrors.missingProperty("data_", "data", reader))
  }

  /**
   * Only non-null values are accepted; a caller with a nullable value must wrap this adapter with
   * nullSafe(), or writing null throws NullPointerException.
   */
  override fun toJson(writer: JsonWriter, value_: GetPayOnlineAmountResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("data")
    getPayOnlineAmountDataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  /**
   * The 21-character prefix, the 26-character type name and the closing parenthesis total 48, so
   * the builder never has to grow.
   */
  override fun toString(): String = buildString(48) {
    append("GeneratedJsonAdapter(").append("GetPayOnlineAmountResponse")
        .append(')')
  }
}
