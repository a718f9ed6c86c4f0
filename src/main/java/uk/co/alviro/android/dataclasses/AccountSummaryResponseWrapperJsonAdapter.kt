/*
 * Reads and writes the account summary wrapper as a JSON object using Moshi, in the same shape as
 * the full-details adapter but with the summary adapter for data. Parsing scans names through the
 * options table and routes status to the string adapter and data to the summary adapter. It drops
 * unknown keys together with their values, and fails when either key is null or missing.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonErrors

class AccountSummaryResponseWrapperJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AccountSummaryResponseWrapper>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status", "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "status")

  private val accountSummaryResponseAdapter: JsonAdapter<AccountSummaryResponse> =
      moshi.adapter(AccountSummaryResponse::class.java, emptySet(), "data")

  override fun fromJson(reader: JsonReader): AccountSummaryResponseWrapper {
    var status: String? = null
    var data_: AccountSummaryResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives 0 for status, 1 for data and -1 for any other name, matching the order in
      // options.
      when (reader.selectName(options)) {
        0 -> status = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("status",
            "status", reader)
        1 -> data_ = accountSummaryResponseAdapter.fromJson(reader) ?: throw
            JsonErrors.unexpectedNull("data_", "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AccountSummaryResponseWrapper(
        status = status ?: throw JsonErrors.missingProperty("status", "status", reader),
        data = data_ ?: throw JsonErrors.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AccountSummaryResponseWrapper?) {
    // Null is rejected here; callers that want null output must wrap this adapter with nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("data")
    accountSummaryResponseAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("AccountSummaryResponseWrapper").append(')') }
}
