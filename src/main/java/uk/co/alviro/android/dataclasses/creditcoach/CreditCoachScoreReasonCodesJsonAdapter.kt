/*
 * Converts CreditCoachScoreReasonCodes to and from a JSON object with "code", "positive" and
 * "message" keys. One String adapter serves both text fields, and a primitive Boolean adapter
 * serves positive. fromJson gathers the three into nullable locals and builds the value only after
 * the object closes, so every field is required and none may be JSON null. toJson writes them in
 * the order code, positive, message.
 */
package uk.co.alviro.android.dataclasses.creditcoach

import com.squareup.moshi.internal.Util as JsonErrors

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class CreditCoachScoreReasonCodesJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CreditCoachScoreReasonCodes>() {
  private val options: JsonReader.Options = JsonReader.Options.of("code", "positive", "message")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "code")

  /**
   * Uses the primitive boolean type; the nullable local in fromJson still lets the loop tell an
   * unseen positive key apart from false.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "positive")

  public override fun fromJson(reader: JsonReader): CreditCoachScoreReasonCodes {
    var code: String? = null
    var positive: Boolean? = null
    var message: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 is code, 1 is positive and 2 is message, following the options list; for example
      // {"code":"A","positive":true,"message":"m","x":1} fills all three and skips x with its
      // value.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> code = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("code",
            "code", reader)
        1 -> positive = booleanAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull(
            "positive", "positive", reader)
        2 -> message = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("message",
            "message", reader)
      }
    }
    reader.endObject()
    return CreditCoachScoreReasonCodes(
      code = code ?: throw JsonErrors.missingProperty("code", "code", reader),
      positive = positive ?: throw JsonErrors.missingProperty("positive", "positive", reader),
      message = message ?: throw JsonErrors.missingProperty("message", "message", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: CreditCoachScoreReasonCodes?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value.code)
    writer.name("positive")
    booleanAdapter.toJson(writer, value.positive)
    writer.name("message")
    stringAdapter.toJson(writer, value.message)
    writer.endObject()
  }

  /**
   * 49 = 21 prefix characters + 27 for the class name + 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("CreditCoachScoreReasonCodes").append(')') }
}
