/*
 * Reads and writes the wrapper envelope as a JSON object with the keys status and data. Both are
 * required: fromJson fails if either is missing or null, while unknown keys are skipped. The
 * payload is not bound to a type, so callers receive whatever structure the Any adapter builds.
 */
package uk.co.alviro.android.dataclasses.creditcoach

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class CreditCoachUpdateUserRegistrationWrapperJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CreditCoachUpdateUserRegistrationWrapper>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status", "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "status")

  /**
   * For Any, Moshi decodes objects to maps, arrays to lists and numbers to doubles, so
   * {"data":{"consentGiven":true}} yields a map, not a response object.
   */
  private val anyAdapter: JsonAdapter<Any> = moshi.adapter(Any::class.java, emptySet(), "data")

  override fun fromJson(reader: JsonReader): CreditCoachUpdateUserRegistrationWrapper {
    var _status: String? = null
    var _data: Any? = null
    reader.beginObject()
    while(reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null is rejected at once; an absent key is caught only after the loop.
        0 -> _status = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("status", "status", reader)
        1 -> _data = anyAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("data_", "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CreditCoachUpdateUserRegistrationWrapper(
        status = _status ?: throw Util.missingProperty("status", "status", reader),
        data = _data ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CreditCoachUpdateUserRegistrationWrapper?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("data")
    anyAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  override fun toString(): String = buildString(62) {
    append("GeneratedJsonAdapter(").append("CreditCoachUpdateUserRegistrationWrapper").append(')')
  }
}
