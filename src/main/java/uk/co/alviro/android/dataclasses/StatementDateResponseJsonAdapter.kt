/*
 * Converts StatementDateResponse to and from a JSON object holding a status string and a data
 * array of statement dates. Reading matches names through the options table, delegates the array
 * to a list adapter that Moshi builds for List of StatementDate, and skips unknown keys. Both
 * fields are required once the object closes. Writing emits status and then data.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.internal.Util as JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * ```
 * CODE HAS BEEN GENERATED AUTOMATICALLY
 * DO NOT MANUALLY MODIFY IT
 * ```
 *
 */
class StatementDateResponseJsonAdapter(moshi: Moshi) : JsonAdapter<StatementDateResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status", "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "status")

  /**
   * The parameterized type makes Moshi build a list adapter that reads each element with the
   * StatementDate adapter, so every element needs all three of its keys.
   */
  private val listOfStatementDateAdapter: JsonAdapter<List<StatementDate>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, StatementDate::class.java),
      emptySet(), "data")

  public override fun fromJson(reader: JsonReader): StatementDateResponse {
    var status: String? = null
    var data_: List<StatementDate>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> status = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("status",
            "status", reader)
        // An empty array yields an empty list and is accepted. Only a JSON null fails here, while
        // a missing key fails at construction.
        1 -> data_ = listOfStatementDateAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("data_",
            "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return StatementDateResponse(
        status = status ?: throw JsonErrors.missingProperty("status", "status", reader),
        data = data_ ?: throw JsonErrors.missingProperty("data_", "data", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: StatementDateResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("data")
    listOfStatementDateAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("StatementDateResponse").append(')')
  }
}
