/*
 * Converts PendingAuthorisationTransactionsResponse to and from a JSON object with the single key
 * authorisationPendingTransaction. fromJson keeps that key's value, which may be null, skips every
 * other key, and builds the result after endObject. toJson writes that one key through the same
 * nullable adapter.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("DEPRECATION")
public class PendingAuthorisationTransactionsResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PendingAuthorisationTransactionsResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("authorisationPendingTransaction")

  private val nullablePendingTransactionAdapter: JsonAdapter<PendingTransaction?> =
      moshi.adapter(PendingTransaction::class.java, emptySet(), "authorisationPendingTransaction")

  /**
   * 62 is 21 prefix characters, 40 for the class name and 1 closing parenthesis.
   */
  override fun toString(): String = buildString(62) {
      append("GeneratedJsonAdapter(").append("PendingAuthorisationTransactionsResponse").append(')') }

  override fun fromJson(reader: JsonReader): PendingAuthorisationTransactionsResponse {
    // Starting at null means an object without the key, such as {}, still yields a response with
    // no transaction instead of an error.
    var authorisationPendingTransaction: PendingTransaction? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> authorisationPendingTransaction = nullablePendingTransactionAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PendingAuthorisationTransactionsResponse(
        authorisationPendingTransaction = authorisationPendingTransaction,
    )
  }

  override fun toJson(writer: JsonWriter, value_: PendingAuthorisationTransactionsResponse?) {
    // Only a null response object is refused; a null field inside it is written through the
    // nullable adapter.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("authorisationPendingTransaction")
    nullablePendingTransactionAdapter.toJson(writer, value_.authorisationPendingTransaction)
    writer.endObject()
  }
}
