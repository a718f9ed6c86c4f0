/*
 * Converts the account full-details response between JSON and its Kotlin type using Moshi. Reading
 * walks the object's names and matches each against the two-entry options table. It hands each
 * known value to the adapter for that field, skips unknown names, and builds the result only if
 * both fields were seen with non-null values. Writing emits both fields in a fixed order, status
 * then data.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonErrors

class AccountFullDetailsResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AccountFullDetailsResponse>() {
  /**
   * The indexes here are what selectName returns, so 0 means status and 1 means data; reordering
   * these names would break the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "status")

  private val accountFullDetailsDataAdapter: JsonAdapter<AccountFullDetailsData> =
      moshi.adapter(AccountFullDetailsData::class.java, emptySet(), "data")

  override fun fromJson(reader: JsonReader): AccountFullDetailsResponse {
    var status: String? = null
    var data_: AccountFullDetailsData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> status = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("status",
            "status", reader)
        1 -> data_ = accountFullDetailsDataAdapter.fromJson(reader) ?: throw
            JsonErrors.unexpectedNull("data_", "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // A field that is absent, rather than explicitly null, fails only here, after the whole object
    // has been consumed.
    reader.endObject()
    return AccountFullDetailsResponse(
        status = status ?: throw JsonErrors.missingProperty("status", "status", reader),
        data = data_ ?: throw JsonErrors.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AccountFullDetailsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("data")
    accountFullDetailsDataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("AccountFullDetailsResponse").append(')') }
}
