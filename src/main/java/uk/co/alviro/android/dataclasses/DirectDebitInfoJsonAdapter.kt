/*
 * Reads and writes DirectDebitInfo as a JSON object with a single optional "collectionDate" key,
 * using Moshi's string adapter. Unknown keys are skipped. The object is built even if the key is
 * absent, so fromJson never rejects a missing date.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DirectDebitInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DirectDebitInfo>() {

  private val options: JsonReader.Options = JsonReader.Options.of("collectionDate")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "collectionDate")

  /**
   * With {} as input, the loop never runs, collectionDate stays null and a DirectDebitInfo with a
   * null date is returned.
   */
  override fun fromJson(reader: JsonReader): DirectDebitInfo {
    var collectionDate: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> collectionDate = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DirectDebitInfo(
        collectionDate = collectionDate
    )
  }

  /**
   * A null DirectDebitInfo throws; a null collectionDate inside it is passed to the nullable
   * adapter.
   */
  override fun toJson(writer: JsonWriter, value_: DirectDebitInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("collectionDate")
    nullableStringAdapter.toJson(writer, value_.collectionDate)
    writer.endObject()
  }

  override fun toString(): String {
    // 37 is 21 for the prefix, 15 for "DirectDebitInfo" and 1 for the closing parenthesis.
    return buildString(37) {
      append("GeneratedJsonAdapter(").append("DirectDebitInfo").append(')')
    }
  }
}
