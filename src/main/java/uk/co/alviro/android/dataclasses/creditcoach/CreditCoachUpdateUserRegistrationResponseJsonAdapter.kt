/*
 * Maps CreditCoachUpdateUserRegistrationResponse to and from a JSON object whose only known key is
 * consentGiven. Reading skips other keys and accepts a missing or null flag, so an empty object {}
 * yields consentGiven = null. Writing emits that one key.
 */
package uk.co.alviro.android.dataclasses.creditcoach

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CreditCoachUpdateUserRegistrationResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CreditCoachUpdateUserRegistrationResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("consentGiven")

  /**
   * The boxed Boolean type lets a JSON null read as null instead of failing.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "consentGiven")

  override fun fromJson(reader: JsonReader): CreditCoachUpdateUserRegistrationResponse {
    var _consentGiven: Boolean? = null
    reader.beginObject()
    while(reader.hasNext()) {
      when (reader.selectName(options)) {
        // A later duplicate key overwrites an earlier one.
        0 -> _consentGiven = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CreditCoachUpdateUserRegistrationResponse(
        consentGiven = _consentGiven
    )
  }

  override fun toJson(writer: JsonWriter, value_: CreditCoachUpdateUserRegistrationResponse?) {
    // Null values are refused here; wrapping with nullSafe is the caller's job.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("consentGiven")
    nullableBooleanAdapter.toJson(writer, value_.consentGiven)
    writer.endObject()
  }

  override fun toString(): String = buildString(63) {
    append("GeneratedJsonAdapter(").append("CreditCoachUpdateUserRegistrationResponse").append(')')
  }
}
