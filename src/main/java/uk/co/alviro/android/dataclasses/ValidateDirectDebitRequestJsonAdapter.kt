/*
 * Converts ValidateDirectDebitRequest to and from a JSON object whose single key,
 * validateDirectDebitData, holds the nested account details. Reading and writing that inner object
 * is handed to the adapter Moshi supplies for ValidateDirectDebitData. That adapter's own
 * missing-field and null checks therefore run inside this one.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.internal.Util as JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ValidateDirectDebitRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<ValidateDirectDebitRequest>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("validateDirectDebitData")

  /**
   * Looked up once at construction; the last argument only labels error messages.
   */
  private val validateDirectDebitDataAdapter: JsonAdapter<ValidateDirectDebitData> =
      moshi.adapter(ValidateDirectDebitData::class.java, emptySet(), "validateDirectDebitData")

  override fun fromJson(reader: JsonReader): ValidateDirectDebitRequest {
    var validateDirectDebitData: ValidateDirectDebitData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 without consuming an unmatched name, which is why skipName must come
      // before skipValue.
      when (reader.selectName(options)) {
        0 -> validateDirectDebitData = validateDirectDebitDataAdapter.fromJson(reader)
            ?: throw JsonErrors.unexpectedNull("validateDirectDebitData", "validateDirectDebitData",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An empty object {} reaches this point with the variable still null, so missingProperty
    // throws.
    return ValidateDirectDebitRequest(
        validateDirectDebitData = validateDirectDebitData ?: throw JsonErrors.missingProperty(
            "validateDirectDebitData", "validateDirectDebitData", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ValidateDirectDebitRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("validateDirectDebitData")
    validateDirectDebitDataAdapter.toJson(writer, value.validateDirectDebitData)
    writer.endObject()
  }

  /**
   * 48 = 21 prefix characters + 26 for the type name + 1.
   */
  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("ValidateDirectDebitRequest").append(')')
    }
}
