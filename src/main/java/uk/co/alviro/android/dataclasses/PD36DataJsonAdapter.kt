/*
 * Converts PD36Data to and from a JSON object with the keys on, date and cureDate. Reading stores
 * each matched value in a nullable local and builds the object only after endObject. Writing emits
 * the three keys in a fixed order through the same adapters.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.internal.Util as JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * ```
 * data class PD36Data(
 *   val on: Boolean,
 *   val date: String,
 *   val cureDate: String
 * )
 * ```
 *
 * Read and write [PD36Data] as a JSON object.
 */
public class PD36DataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PD36Data>() {

  /**
   * The position in this list is the index selectName returns, so the when branches 0, 1 and 2
   * must keep this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("on", "date", "cureDate")

  private val booleanAdapter: JsonAdapter<Boolean> =
    moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "on")

  /**
   * A single String adapter serves both date and cureDate.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "date")

  public override fun fromJson(reader: JsonReader): PD36Data {
    reader.beginObject()
    var on: Boolean? = null
    var date: String? = null
    var cureDate: String? = null
    while (reader.hasNext()) {
      // An unknown name yields -1. A repeated key overwrites the earlier local, so the last
      // occurrence wins.
      when (reader.selectName(options)) {
        0 -> on = booleanAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("on", "on",
            reader)
        1 -> date = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("date", "date",
            reader)
        2 -> cureDate = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("cureDate",
            "cureDate", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key absent from the input leaves its local null and fails here with missingProperty. An
    // explicit JSON null has already failed with unexpectedNull.
    return PD36Data(
        on = on ?: throw JsonErrors.missingProperty("on", "on", reader),
        date = date ?: throw JsonErrors.missingProperty("date", "date", reader),
        cureDate = cureDate ?: throw JsonErrors.missingProperty("cureDate", "cureDate", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PD36Data?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("on")
    booleanAdapter.toJson(writer, value_.on)
    writer.name("date")
    stringAdapter.toJson(writer, value_.date)
    writer.name("cureDate")
    stringAdapter.toJson(writer, value_.cureDate)
    writer.endObject()
  }

  /**
   * Capacity 30 is the exact length of the result: a 21-character prefix, 8 characters of type
   * name and 1 closing parenthesis.
   */
  public override fun toString(): String = buildString(30) {
    append("GeneratedJsonAdapter(").append("PD36Data").append(')')
  }
}
