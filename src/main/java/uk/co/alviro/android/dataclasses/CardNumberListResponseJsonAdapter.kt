/*
 * Converts a CardNumberListResponse to and from a JSON object with "status" and "data" members
 * using Moshi. fromJson accepts the members in any order and skips unknown names. It passes each
 * value to a delegate adapter that the constructor fetches once from the Moshi instance. The
 * object is built only after the closing brace, so both members must be present and non-null.
 * toJson writes them back in the fixed order status, then data.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.internal.Util as JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CardNumberListResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CardNumberListResponse>() {
  /**
   * The order of names sets the selectName indexes used below: "status" gives 0, "data" gives 1,
   * and any other name gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "status")

  /**
   * The nested "data" object is decoded by whichever adapter Moshi resolves for
   * CardNumbersDataList.
   */
  private val cardNumbersDataListAdapter: JsonAdapter<CardNumbersDataList> =
      moshi.adapter(CardNumbersDataList::class.java, emptySet(), "data")

  override fun fromJson(reader: JsonReader): CardNumberListResponse {
    reader.beginObject()
    var status: String? = null
    var data_: CardNumbersDataList? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here at once, with the reader's path in the error, instead
        // of being treated as a missing member.
        0 -> status = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("status",
            "status", reader)
        1 -> data_ = cardNumbersDataListAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("data_",
            "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the unknown name and its value must be consumed so the next loop pass starts at a
          // name again.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A member never seen is still null here and raises missingProperty; if a name repeats, the
    // last value read wins.
    return CardNumberListResponse(
        status = status ?: throw JsonErrors.missingProperty("status", "status", reader),
        data = data_ ?: throw JsonErrors.missingProperty("data_", "data", reader)
    )
  }

  /**
   * A null value is rejected; callers that need null output must use the nullSafe wrapper.
   */
  override fun toJson(writer: JsonWriter, value_: CardNumberListResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("data")
    cardNumbersDataListAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  /**
   * Capacity 44 is the exact result length: 21 for "GeneratedJsonAdapter(", plus 22 for the class
   * name, plus 1 for ")".
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("CardNumberListResponse").append(')')
  }
}
