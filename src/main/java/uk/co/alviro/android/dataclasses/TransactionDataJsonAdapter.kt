/*
 * Converts TransactionData to and from a JSON object with one boolean field. fromJson matches each
 * name against a prebuilt options list, keeps the last isSuccessful value seen and skips every
 * other entry. toJson always writes that one field. In both directions the boolean itself goes
 * through an adapter fetched from the Moshi instance when the adapter is built.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.internal.Util as JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TransactionDataJsonAdapter(moshi: Moshi) : JsonAdapter<TransactionData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("isSuccessful")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isSuccessful")

  override fun fromJson(reader: JsonReader): TransactionData {
    var isSuccessful: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for isSuccessful and -1 for any other name, and an explicit JSON null
      // throws here instead of being stored.
      when (reader.selectName(options)) {
        0 -> isSuccessful = booleanAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("isSuccessful",
            "isSuccessful", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the key never appeared, isSuccessful is still null here, so this throws a
    // missing-property error rather than defaulting to false.
    return TransactionData(
        isSuccessful = isSuccessful ?: throw JsonErrors.missingProperty("isSuccessful", "isSuccessful",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: TransactionData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("isSuccessful")
    booleanAdapter.toJson(writer, value_.isSuccessful)
    writer.endObject()
  }

  /**
   * The capacity of 37 is the exact output length: 21 characters of prefix, 15 of the class name
   * and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(37) {
    append("GeneratedJsonAdapter(").append("TransactionData").append(')')
  }
}
