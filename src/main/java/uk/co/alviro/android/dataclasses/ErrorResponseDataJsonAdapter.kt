/*
 * Reads and writes ErrorResponseData as a JSON object with one optional remainingAttempts number
 * and skips any other keys.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ErrorResponseDataJsonAdapter(moshi: Moshi) : JsonAdapter<ErrorResponseData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("remainingAttempts")

  /**
   * The boxed Integer type lets the value be null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "remainingAttempts")

  override fun fromJson(reader: JsonReader): ErrorResponseData {
    var remainingAttempts: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // A repeated key overwrites the earlier value. A missing key leaves null, because the
        // constructor is always called with this variable.
        0 -> remainingAttempts = nullableIntAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return ErrorResponseData(
        remainingAttempts = remainingAttempts
    )
  }

  override fun toJson(writer: JsonWriter, value_: ErrorResponseData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("remainingAttempts")
    nullableIntAdapter.toJson(writer, value_.remainingAttempts)
    writer.endObject()
  }

  /**
   * Capacity 39 is the exact length of GeneratedJsonAdapter(ErrorResponseData): 21 + 17 + 1.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("ErrorResponseData").append(')')
    }
}
