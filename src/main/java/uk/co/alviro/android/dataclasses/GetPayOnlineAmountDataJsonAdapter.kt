/*
 * Converts between JSON objects and GetPayOnlineAmountData with Moshi. Delegate adapters for each
 * field are obtained once from the Moshi instance at construction. fromJson matches each key
 * against options and hands its value to the matching delegate. toJson writes both fields back in
 * fixed order. nextPaymentDueDate may be absent or null, while amounts must be present and
 * non-null.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.internal.Util as JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class GetPayOnlineAmountDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetPayOnlineAmountData>() {

  /**
   * The position of each name is the index selectName returns, so nextPaymentDueDate maps to
   * branch 0 and amounts to branch 1 in fromJson; reordering this list without the branches would
   * mix up the fields.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("nextPaymentDueDate", "amounts")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "nextPaymentDueDate")

  private val listOfPayOnlineAmountAdapter:
      JsonAdapter<List<PayOnlineAmount>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
          PayOnlineAmount::class.java), emptySet(), "amounts")

  override fun fromJson(reader: JsonReader): GetPayOnlineAmountData {
    var nextPaymentDueDate: String? = null
    var amounts: List<PayOnlineAmount>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> nextPaymentDueDate = nullableStringAdapter.fromJson(reader)
        // A JSON null for amounts fails right here, while a key that never appears is only caught
        // after the loop by missingProperty.
        1 -> amounts = listOfPayOnlineAmountAdapter.fromJson(reader) ?:
            throw JsonErrors.unexpectedNull("amounts", "amounts", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value leaves the reader on the next key, so unknown
          // fields are ignored instead of aborting the parse.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GetPayOnlineAmountData(
        nextPaymentDueDate = nextPaymentDueDate,
        amounts = amounts ?: throw JsonErrors.missingProperty("amounts", "amounts", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: GetPayOnlineAmountData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("nextPaymentDueDate")
    nullableStringAdapter.toJson(writer, value_.nextPaymentDueDate)
    writer.name("amounts")
    listOfPayOnlineAmountAdapter.toJson(writer, value_.amounts)
    writer.endObject()
  }

  override fun toString(): String = buildString(44) {
    append("GeneratedJsonAdapter(").append("GetPayOnlineAmountData")
        .append(')')
  }
}
