/*
 * Converts between a JSON object with "status" and "data" keys and AccountDetailsResponse, with
 * fromJson for reading and toJson for writing. Both directions pass the field values to a String
 * adapter and an AccountDetailsData adapter, which are taken from the Moshi instance given at
 * construction.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class AccountDetailsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AccountDetailsResponse>() {
  /**
   * Each name's position is the index that selectName returns and the when branches match: 0 for
   * "status", 1 for "data", and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "data")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "status")

  private val accountDetailsDataAdapter: JsonAdapter<AccountDetailsData> =
      moshi.adapter(AccountDetailsData::class.java, emptySet(), "data")

  override fun fromJson(reader: JsonReader): AccountDetailsResponse {
    var status: String? = null
    var data_: AccountDetailsData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws here, but an absent key is only caught after the loop; if a
        // key is repeated, the last value is kept.
        0 -> status = stringAdapter.fromJson(reader) ?: throw unexpectedNull("status", "status",
            reader)
        1 -> data_ = accountDetailsDataAdapter.fromJson(reader) ?: throw unexpectedNull("data_",
            "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AccountDetailsResponse(
        status = status ?: throw missingProperty("status", "status", reader),
        data = data_ ?: throw missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AccountDetailsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("data")
    accountDetailsDataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  /**
   * 44 is only the initial buffer capacity; the result is always the same fixed label naming the
   * adapted class.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("AccountDetailsResponse").append(')')
    }
}
