/*
 * Converts CreditCoachUpdateUserRegistrationRequestData to and from a JSON object with the keys
 * consentGiven and accountNumber. Reading makes one pass over the object. Each key is routed by
 * its index in options to a per-field adapter, and results are held in locals until the object
 * closes. Writing emits both keys in a fixed order.
 */
package uk.co.alviro.android.dataclasses.creditcoach

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class CreditCoachUpdateUserRegistrationRequestDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CreditCoachUpdateUserRegistrationRequestData>() {
  /**
   * Index order here decides the when branches in fromJson: 0 is consentGiven, 1 is accountNumber.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("consentGiven", "accountNumber")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "consentGiven")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "accountNumber")

  override fun fromJson(reader: JsonReader): CreditCoachUpdateUserRegistrationRequestData {
    var _consentGiven: Boolean? = null
    var _accountNumber: String? = null
    reader.beginObject()
    while(reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key overwrites the earlier value, and a JSON null here fails instead of
        // storing null.
        0 -> _consentGiven = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("consentGiven", "consentGiven", reader)
        1 -> _accountNumber = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // consentGiven must have appeared, otherwise missingProperty is thrown; an absent
    // accountNumber stays null.
    return CreditCoachUpdateUserRegistrationRequestData(
        consentGiven = _consentGiven
        ?: throw Util.missingProperty("consentGiven", "consentGiven", reader),
        accountNumber = _accountNumber
    )
  }

  override fun toJson(writer: JsonWriter, value_: CreditCoachUpdateUserRegistrationRequestData?) {
    // Callers that may pass null must wrap this adapter with nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("consentGiven")
    booleanAdapter.toJson(writer, value_.consentGiven)
    writer.name("accountNumber")
    nullableStringAdapter.toJson(writer, value_.accountNumber)
    writer.endObject()
  }

  override fun toString(): String = buildString(66) {
    append("GeneratedJsonAdapter(").append("CreditCoachUpdateUserRegistrationRequestData").append(')')
  }
}
