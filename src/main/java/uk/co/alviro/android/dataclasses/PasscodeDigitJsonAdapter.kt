/*
 * Converts PasscodeDigit to and from a JSON object with the integer keys key and value. Reading
 * requires both keys to be present and non-null, and skips unknown names. Writing emits key before
 * value.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.internal.Util as JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * ```
 * data class PasscodeDigit(
 *   val key: Int,
 *   val value: Int
 * )
 * ```
 *
 * Read and write [PasscodeDigit] as a JSON object.
 */
public class PasscodeDigitJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PasscodeDigit>() {

  /**
   * Index 0 maps to key and index 1 to value, matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("key", "value")

  /**
   * One Int adapter reads and writes both fields.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "key")

  public override fun fromJson(reader: JsonReader): PasscodeDigit {
    reader.beginObject()
    var key: Int? = null
    // Nullable locals tell a key not yet seen apart from a real 0, which a plain Int default could
    // not do.
    var value_: Int? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> key = intAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("key", "key",
            reader)
        1 -> value_ = intAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("value__", "value",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For the input {"key":3}, the loop leaves value_ null, so this throws missingProperty for
    // value.
    return PasscodeDigit(
        key = key ?: throw JsonErrors.missingProperty("key", "key", reader),
        value = value_ ?: throw JsonErrors.missingProperty("value__", "value", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PasscodeDigit?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("key")
    intAdapter.toJson(writer, value_.key)
    writer.name("value")
    intAdapter.toJson(writer, value_.value)
    writer.endObject()
  }

  /**
   * 35 is 21 characters of prefix, plus 13 of type name, plus 1 closing parenthesis.
   */
  public override fun toString(): String = buildString(35) {
    append("GeneratedJsonAdapter(").append("PasscodeDigit").append(')')
  }
}
