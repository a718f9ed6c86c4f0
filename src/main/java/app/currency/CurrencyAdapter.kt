/*
 * Converts java.util.Currency to and from a JSON string for Apollo, writing the ISO 4217 code and
 * reading it back.
 */
package app.currency

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import java.util.Currency
import com.apollographql.apollo3.api.json.JsonWriter

object CurrencyAdapter : Adapter<Currency> {
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Currency,
  ) {
    writeCurrency(writer, customScalarAdapters, value)
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Currency {
    // getInstance throws IllegalArgumentException for an unknown code, so a bad value fails the
    // whole parse.
    return Currency.getInstance(reader.nextString())
  }

  fun writeCurrency(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Currency,
  ) {
    // The three-letter code, e.g. "EUR", is the form fromJson accepts.
    val currencyString = value.currencyCode

    writer.value(currencyString)
  }
}
