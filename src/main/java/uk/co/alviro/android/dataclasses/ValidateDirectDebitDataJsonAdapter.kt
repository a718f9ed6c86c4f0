/*
 * Converts ValidateDirectDebitData to and from a JSON object holding two required strings.
 * fromJson matches names against the options table, skips unknown ones and throws if either field
 * is null or absent. toJson writes bankAccountNumber, then sortCode.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.internal.Util as JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ValidateDirectDebitDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<ValidateDirectDebitData>() {
  /**
   * The index order sets the when branches below: bankAccountNumber is 0 and sortCode is 1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("bankAccountNumber", "sortCode")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "bankAccountNumber")

  override fun fromJson(reader: JsonReader): ValidateDirectDebitData {
    var bankAccountNumber: String? = null
    var sortCode: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws at once, while a repeated key just overwrites the earlier
        // value.
        0 -> bankAccountNumber = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull(
            "bankAccountNumber", "bankAccountNumber", reader)
        1 -> sortCode = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("sortCode",
            "sortCode", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Presence is checked only after the whole object is read, so {"sortCode":"x"} fails here
    // naming bankAccountNumber.
    return ValidateDirectDebitData(
        bankAccountNumber = bankAccountNumber ?: throw JsonErrors.missingProperty("bankAccountNumber",
            "bankAccountNumber", reader),
        sortCode = sortCode ?: throw JsonErrors.missingProperty("sortCode", "sortCode", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ValidateDirectDebitData?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("bankAccountNumber")
    stringAdapter.toJson(writer, value.bankAccountNumber)
    writer.name("sortCode")
    stringAdapter.toJson(writer, value.sortCode)
    writer.endObject()
  }

  /**
   * Capacity 45 is exact: 21 prefix characters, 23 for the type name and one closing parenthesis.
   */
  override fun toString(): String = buildString(45) {
    append("GeneratedJsonAdapter(").append("ValidateDirectDebitData").append(')')
  }
}
