/*
 * Converts CreditCoachUserConsentResponse to and from a JSON object with the keys consent and
 * registrationDate. Both fields are nullable, so fromJson never fails for a missing or null key,
 * and {} reads as consent = null, registrationDate = null. Unknown keys are skipped, and repeated
 * keys keep the last value.
 */
package uk.co.alviro.android.dataclasses.creditcoach

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CreditCoachUserConsentResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CreditCoachUserConsentResponse>() {
  /**
   * Position in this list gives the selectName result used below: consent is 0, registrationDate
   * is 1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("consent", "registrationDate")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "consent")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "registrationDate")

  override fun fromJson(reader: JsonReader): CreditCoachUserConsentResponse {
    var _consent: Boolean? = null
    var _registrationDate: String? = null
    reader.beginObject()
    while(reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> _consent = nullableBooleanAdapter.fromJson(reader)
        // The date is kept as the raw string from the JSON; no parsing happens here.
        1 -> _registrationDate = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CreditCoachUserConsentResponse(
        consent = _consent,
        registrationDate = _registrationDate
    )
  }

  override fun toJson(writer: JsonWriter, value_: CreditCoachUserConsentResponse?) {
    // Writing a null response throws; wrap with nullSafe for nullable values.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("consent")
    nullableBooleanAdapter.toJson(writer, value_.consent)
    writer.name("registrationDate")
    nullableStringAdapter.toJson(writer, value_.registrationDate)
    writer.endObject()
  }

  override fun toString(): String = buildString(52) {
    append("GeneratedJsonAdapter(").append("CreditCoachUserConsentResponse").append(')')
  }
}
