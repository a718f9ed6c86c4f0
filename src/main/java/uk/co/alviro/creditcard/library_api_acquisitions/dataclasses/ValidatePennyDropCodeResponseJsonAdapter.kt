/*
 * Reads and writes a ValidatePennyDropCodeResponse as a JSON object with a required "state" and an
 * optional "subState", each converted by an enum adapter taken from Moshi. Those enum adapters use
 * the @Json names on the enum constants, so the JSON carries strings such as
 * "amlAuthenticateSuccess" rather than the constant names.
 */
package uk.co.alviro.creditcard.library_api_acquisitions.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ValidatePennyDropCodeResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<ValidatePennyDropCodeResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("state", "subState")

  private val validatePennyDropCodeResponseStateAdapter: JsonAdapter<ValidatePennyDropCodeResponseState> = moshi.adapter(
      ValidatePennyDropCodeResponseState::class.java,
      emptySet(), "state")

  /**
   * Declared nullable so that an absent or JSON null subState is accepted and left as null.
   */
  private val nullableValidatePennyDropCodeResponseSubStateAdapter:
      JsonAdapter<ValidatePennyDropCodeResponseSubState?> =
          moshi.adapter(ValidatePennyDropCodeResponseSubState::class.java, emptySet(), "subState")

  override fun fromJson(reader: JsonReader): ValidatePennyDropCodeResponse {
    var state: ValidatePennyDropCodeResponseState? = null
    var subState: ValidatePennyDropCodeResponseSubState? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null state fails at once, and a string that matches no state name is rejected by the
        // enum adapter.
        0 -> state = validatePennyDropCodeResponseStateAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("state", "state", reader)
        1 -> subState = nullableValidatePennyDropCodeResponseSubStateAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"state":"amlAuthenticateFailure"} this builds a response with AML_AUTHENTICATE_FAILURE
    // and a null subState; without a state key it throws.
    return ValidatePennyDropCodeResponse(
        state = state ?: throw Util.missingProperty("state", "state", reader),
        subState = subState
    )
  }

  /**
   * Null input throws instead of writing JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: ValidatePennyDropCodeResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("state")
    validatePennyDropCodeResponseStateAdapter.toJson(writer, value_.state)
    writer.name("subState")
    nullableValidatePennyDropCodeResponseSubStateAdapter.toJson(writer, value_.subState)
    writer.endObject()
  }

  override fun toString(): String =
      "GeneratedJsonAdapter(" + "ValidatePennyDropCodeResponse" + ")"
}
