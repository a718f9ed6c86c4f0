/*
 * Converts StatementDate to and from a JSON object with three string keys. Reading keeps one
 * nullable local per field, fills it when selectName matches that key, and skips any other key.
 * After the object closes, it requires all three before building the value. Writing emits the keys
 * in a fixed order, and one String adapter from Moshi serves every field.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.internal.Util as JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * ```
 * CODE HAS BEEN GENERATED AUTOMATICALLY
 * DO NOT MANUALLY MODIFY IT
 * ```
 *
 */
class StatementDateJsonAdapter(moshi: Moshi) : JsonAdapter<StatementDate>() {
  private val options: JsonReader.Options = JsonReader.Options.of("statementId", "startDate",
      "statementDate")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "statementId")

  public override fun fromJson(reader: JsonReader): StatementDate {
    var statementId: String? = null
    var startDate: String? = null
    var statementDate: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Keys may arrive in any order. A repeated key overwrites the earlier value, and a JSON
        // null for any of the three throws immediately.
        0 -> statementId = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("statementId",
            "statementId", reader)
        1 -> startDate = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("startDate",
            "startDate", reader)
        2 -> statementDate = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("statementDate",
            "statementDate", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For input {"statementId":"7","startDate":"a"} the loop ends with statementDate still null,
    // so construction throws the missing-property error for statementDate.
    return StatementDate(
        statementId = statementId ?: throw JsonErrors.missingProperty("statementId", "statementId",
            reader),
        startDate = startDate ?: throw JsonErrors.missingProperty("startDate", "startDate",
            reader),
        statementDate = statementDate ?: throw JsonErrors.missingProperty("statementDate",
            "statementDate", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: StatementDate?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("statementId")
    stringAdapter.toJson(writer, value_.statementId)
    writer.name("startDate")
    stringAdapter.toJson(writer, value_.startDate)
    writer.name("statementDate")
    stringAdapter.toJson(writer, value_.statementDate)
    writer.endObject()
  }

  /**
   * The capacity is 21 characters for the prefix, 13 for StatementDate and 1 for the parenthesis,
   * which makes 35.
   */
  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("StatementDate").append(')')
  }
}
