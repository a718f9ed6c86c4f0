/*
 * Reads and writes TransactionsList as a JSON object whose only recognised key is "list". The
 * array is handed to a List<Transaction> adapter that is obtained from Moshi once, at
 * construction. Unrecognised keys are skipped together with their values.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.internal.Util as JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class TransactionsListJsonAdapter(moshi: Moshi) : JsonAdapter<TransactionsList>() {
  private val options: JsonReader.Options = JsonReader.Options.of("list")

  private val listOfTransactionAdapter: JsonAdapter<List<Transaction>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Transaction::class.java),
      emptySet(), "list")

  public override fun fromJson(reader: JsonReader): TransactionsList {
    var list: List<Transaction>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Only index 0 exists here. A repeated "list" key keeps the last value, and a JSON null for
      // it throws immediately.
      when (reader.selectName(options)) {
        0 -> {
            list = listOfTransactionAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("list", "list", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This is reached only after endObject has consumed the closing brace. A missing "list" key
    // throws here rather than producing an empty list.
    return TransactionsList(
        list = list ?: throw JsonErrors.missingProperty("list", "list", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: TransactionsList?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("list")
    listOfTransactionAdapter.toJson(writer, value_.list)
    writer.endObject()
  }

  /**
   * The capacity of 38 equals the built string's length: 21 + 16 + 1.
   */
  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("TransactionsList").append(')') }
}
