/*
 * Converts EventLog objects to and from JSON objects with Moshi. fromJson accepts keys in any
 * order, skips unknown ones and throws on an explicit null. Once the object closes, it throws if
 * logDate, operation or message never appeared. localOnly is optional, and a bit mask records
 * whether it was read; the mask picks either the plain constructor or a reflective one that
 * applies the class default. toJson writes all four fields in a fixed order.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.internal.Util as JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

public class EventLogJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<EventLog>() {
  /**
   * selectName returns a name's position in this list, so the order must match the when branches
   * in fromJson, from logDate at 0 to localOnly at 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("logDate", "operation", "message",
      "localOnly")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "logDate")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "localOnly")

  @Volatile
  private var constructorRef: Constructor<EventLog>? = null

  /**
   * 30 is the exact length of GeneratedJsonAdapter(EventLog).
   */
  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("EventLog").append(')') }

  override fun fromJson(reader: JsonReader): EventLog {
    var logDate: String? = null
    var operation: String? = null
    var message: String? = null
    var localOnly: Boolean? = false
    // All bits start set, and reading localOnly clears bit 3 (0x8), so mask0 can only end as -1 or
    // 0x8.inv().
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key overwrites the earlier value.
        0 -> logDate = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("logDate",
            "logDate", reader)
        1 -> operation = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("operation",
            "operation", reader)
        2 -> message = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("message",
            "message", reader)
        3 -> {
          localOnly = booleanAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("localOnly",
            "localOnly", reader)
          mask0 = mask0 and 0x8.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With localOnly present, mask0 is 0xFFFFFFF7 and the direct constructor is used. Without it,
    // mask0 stays -1, and the set bit tells the constructor below to use the declared default
    // false.
    if (mask0 == 0x8.inv()) {
      return EventLog(
        logDate = logDate ?: throw JsonErrors.missingProperty("logDate", "logDate", reader),
        operation = operation ?: throw JsonErrors.missingProperty("operation", "operation", reader),
        message = message ?: throw JsonErrors.missingProperty("message", "message", reader),
        localOnly = localOnly as Boolean
      )
    } else {
      // The lookup is cached in constructorRef and then reused. The trailing Int and marker
      // parameters carry mask0 and null.
      val localConstructor: Constructor<EventLog> =
          this.constructorRef ?: EventLog::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, JsonErrors.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
      return localConstructor.newInstance(
          logDate ?: throw JsonErrors.missingProperty("logDate", "logDate", reader),
          operation ?: throw JsonErrors.missingProperty("operation", "operation", reader),
          message ?: throw JsonErrors.missingProperty("message", "message", reader),
          localOnly,
          mask0,
          null
      )
    }
  }

  /**
   * A null value throws instead of writing JSON null, and localOnly is written even when it is
   * false.
   */
  override fun toJson(writer: JsonWriter, value_: EventLog?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("logDate")
    stringAdapter.toJson(writer, value_.logDate)
    writer.name("operation")
    stringAdapter.toJson(writer, value_.operation)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.name("localOnly")
    booleanAdapter.toJson(writer, value_.localOnly)
    writer.endObject()
  }
}
