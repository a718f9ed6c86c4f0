/*
 * Converts TransactionResponse to and from a JSON object with the keys "status" and "data". Each
 * value goes through a sub-adapter that is fetched from Moshi once, at construction. fromJson
 * walks the object a single time, matching keys by index against options and keeping values in
 * local nullables. It checks that both values are present only after the closing brace has been
 * consumed. toJson always writes the two keys in the fixed order status, then data.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.internal.Util as JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class TransactionResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<TransactionResponse>() {
  /**
   * Index order matters here: selectName returns 0 for "status" and 1 for "data", and the when
   * branches below rely on those numbers.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "status")

  private val listOfTransactionAdapter: JsonAdapter<List<Transaction>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Transaction::class.java),
      emptySet(), "data")

  public override fun fromJson(reader: JsonReader): TransactionResponse {
    var status: String? = null
    var data: List<Transaction>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value. An explicit JSON null fails at once, while an
      // absent key fails only after the loop.
      when (reader.selectName(options)) {
        0 -> {
            status = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("status", "status", reader)
        }
        1 -> {
            data = listOfTransactionAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("data_", "data", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TransactionResponse(
        status = status ?: throw JsonErrors.missingProperty("status", "status", reader),
        data = data ?: throw JsonErrors.missingProperty("data_", "data", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: TransactionResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("data")
    listOfTransactionAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  /**
   * The capacity of 41 is the exact length of the result: 21 characters for the prefix and its
   * parenthesis, 19 for the class name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("TransactionResponse").append(')') }
}
