/*
 * Converts PendingAuthorisationTransactionsResponseWrapper to and from a JSON object holding
 * status and data. fromJson reads both keys in any order and passes data to the
 * PendingAuthorisationTransactionsResponse adapter from Moshi. It skips unknown keys and builds
 * the wrapper after endObject. toJson writes status, then data. Both keys are required and must
 * not be null, even though the transaction nested inside data may be.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.internal.Util as JsonErrors

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("DEPRECATION")
public class PendingAuthorisationTransactionsResponseWrapperJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PendingAuthorisationTransactionsResponseWrapper>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status", "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "status")

  /**
   * Its result sits under data, so an inner {} still parses to a wrapper whose transaction is
   * null.
   */
  private val pendingAuthorisationTransactionsResponseAdapter:
      JsonAdapter<PendingAuthorisationTransactionsResponse> = moshi.adapter(
      PendingAuthorisationTransactionsResponse::class.java, emptySet(), "data")

  /**
   * 69 is 21 prefix characters, 47 for the class name and 1 closing parenthesis.
   */
  override fun toString(): String = buildString(69) {
      append("GeneratedJsonAdapter(").append("PendingAuthorisationTransactionsResponseWrapper").append(')') }

  override fun fromJson(reader: JsonReader): PendingAuthorisationTransactionsResponseWrapper {
    var status: String? = null
    var `data`: PendingAuthorisationTransactionsResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> status = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("status", "status",
            reader)
        // In the error, data_ is the property name and data is the JSON key the null was read
        // from.
        1 -> `data` = pendingAuthorisationTransactionsResponseAdapter.fromJson(reader)
            ?: throw JsonErrors.unexpectedNull("data_", "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, an object with only status passes the loop but throws missingProperty for data
    // here.
    return PendingAuthorisationTransactionsResponseWrapper(
        status = status ?: throw JsonErrors.missingProperty("status", "status", reader),
        data = `data` ?: throw JsonErrors.missingProperty("data_", "data", reader),
    )
  }

  override fun toJson(writer: JsonWriter, value_: PendingAuthorisationTransactionsResponseWrapper?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("data")
    pendingAuthorisationTransactionsResponseAdapter.toJson(writer, value_.`data`)
    writer.endObject()
  }
}
