/*
 * Converts VerifyAMLResponse to and from a JSON object keyed state and subState. Each value goes
 * to an enum adapter that is fetched from the Moshi instance once, at construction. fromJson
 * collects the keys in any order into locals and builds the object only after the closing brace,
 * so a missing state is reported only once the whole object has been consumed. toJson always
 * writes state first, then subState.
 */
package uk.co.alviro.creditcard.library_api_acquisitions.dataclasses

import com.squareup.moshi.internal.Util as JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class VerifyAMLResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<VerifyAMLResponse>() {
  /**
   * The index order here must match the when branches in fromJson: 0 is state, 1 is subState.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("state", "subState")

  private val verifyOTPResponseStateAdapter: JsonAdapter<VerifyOTPResponseState> =
      moshi.adapter(VerifyOTPResponseState::class.java, emptySet(), "state")

  private val nullableVerifyOTPResponseSubStateAdapter:
      JsonAdapter<VerifyOTPResponseSubState?> = moshi.adapter(VerifyOTPResponseSubState::class.java,
      emptySet(), "subState")

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("VerifyAMLResponse").append(')') }

  override fun fromJson(reader: JsonReader): VerifyAMLResponse {
      var state: VerifyOTPResponseState? = null
      var subState: VerifyOTPResponseSubState? = null
      reader.beginObject()
      while (reader.hasNext()) {
          when (reader.selectName(options)) {
              -1 -> {
                  reader.skipName()
                  reader.skipValue()
              }
              // An explicit JSON null for state fails here, while a repeated key simply overwrites
              // the earlier value.
              0 -> state = verifyOTPResponseStateAdapter.fromJson(reader)
                  ?: throw JsonErrors.unexpectedNull("state", "state", reader)

              // A null or absent subState both leave null here, which the constructor accepts.
              1 -> subState = nullableVerifyOTPResponseSubStateAdapter.fromJson(reader)
          }
      }
      reader.endObject()
      // Example: {"subState":"failureRetry"} gets through the loop but throws missingProperty for
      // state here.
      return VerifyAMLResponse(
          state = state ?: throw JsonErrors.missingProperty("state", "state", reader),
          subState = subState)
  }

  override fun toJson(writer: JsonWriter, value: VerifyAMLResponse?) {
      if (value == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("state")
      verifyOTPResponseStateAdapter.toJson(writer, value.state)
      writer.name("subState")
      // The name is written even when subState is null; the writer's serializeNulls setting
      // decides whether the pair is kept.
      nullableVerifyOTPResponseSubStateAdapter.toJson(writer, value.subState)
      writer.endObject()
  }
}
