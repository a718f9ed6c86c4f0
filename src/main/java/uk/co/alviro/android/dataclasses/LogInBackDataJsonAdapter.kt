/*
 * Converts LogInBackData to and from a JSON object with four keys. While fromJson scans the names,
 * it keeps each field in a nullable local and routes the values through the shared boolean, int
 * and nullable string adapters. It builds the object only after endObject, so the required fields
 * are checked once the whole object has been read. toJson writes all four keys in a fixed order.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonErrors

/**
 * ```
 * JsonAdapter for [LogInBackData].
 * ```
 */
public class LogInBackDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LogInBackData>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("accountLocked", "success", "remainingAttempts", "message")

  /**
   * One adapter is shared by both boolean fields, accountLocked and success.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "accountLocked")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "remainingAttempts")

  /**
   * message is the only field whose JSON null is kept as null instead of raising an error.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "message")

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("LogInBackData").append(')')
  }

  override fun fromJson(reader: JsonReader): LogInBackData {
    var accountLocked: Boolean? = null
    var success: Boolean? = null
    var remainingAttempts: Int? = null
    var message: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            accountLocked = booleanAdapter.fromJson(reader) ?: throw
                JsonErrors.unexpectedNull("accountLocked", "accountLocked", reader)
        }
        1 -> {
            success = booleanAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("success",
                "success", reader)
        }
        2 -> {
            remainingAttempts = intAdapter.fromJson(reader) ?: throw
                JsonErrors.unexpectedNull("remainingAttempts", "remainingAttempts", reader)
        }
        // A missing message and a null message both leave it null, so the result cannot tell them
        // apart.
        3 -> message = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The three required fields must have appeared; for example {"success":true} fails on
    // accountLocked, the first one checked.
    return LogInBackData(
        accountLocked = accountLocked ?: throw JsonErrors.missingProperty("accountLocked", "accountLocked",
            reader),
        success = success ?: throw JsonErrors.missingProperty("success", "success", reader),
        remainingAttempts = remainingAttempts ?: throw
            JsonErrors.missingProperty("remainingAttempts", "remainingAttempts", reader),
        message = message
    )
  }

  override fun toJson(writer: JsonWriter, value_: LogInBackData?) {
    if (value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("accountLocked")
    booleanAdapter.toJson(writer, value_.accountLocked)
    writer.name("success")
    booleanAdapter.toJson(writer, value_.success)
    writer.name("remainingAttempts")
    intAdapter.toJson(writer, value_.remainingAttempts)
    writer.name("message")
    // The message key is always named, and a null value is passed on to the nullable adapter and
    // the writer's settings.
    nullableStringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }
}
