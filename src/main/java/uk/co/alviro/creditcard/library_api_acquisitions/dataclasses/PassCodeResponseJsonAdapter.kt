/*
 * Converts PassCodeResponse to and from a JSON object with the keys "state" and "subState", using
 * Moshi's adapters for the two enums. fromJson collects the keys in any order, skips unknown ones,
 * and builds the object at the end of the object. A missing or null state is an error, while
 * subState may be absent or null.
 */
package uk.co.alviro.creditcard.library_api_acquisitions.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PassCodeResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PassCodeResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("state", "subState")

  private val passCodeStateAdapter: JsonAdapter<PassCodeState> =
      moshi.adapter(PassCodeState::class.java, emptySet(), "state")

  private val nullablePassCodeSubStateAdapter: JsonAdapter<PassCodeSubState?> =
      moshi.adapter(PassCodeSubState::class.java, emptySet(), "subState")

  override fun fromJson(reader: JsonReader): PassCodeResponse {
    var state: PassCodeState? = null
    var subState: PassCodeSubState? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null for state fails here with unexpectedNull.
        0 -> state = passCodeStateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state",
            "state", reader)
        1 -> subState = nullablePassCodeSubStateAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // A state key that never appeared fails here with missingProperty, after the whole object has
    // been consumed.
    return PassCodeResponse(
        state = state ?: throw Util.missingProperty("state", "state", reader),
        subState = subState
    )
  }

  override fun toJson(writer: JsonWriter, value_: PassCodeResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("state")
    passCodeStateAdapter.toJson(writer, value_.state)
    writer.name("subState")
    // A null subState is passed to the nullable adapter, not skipped, so the key is always
    // emitted.
    nullablePassCodeSubStateAdapter.toJson(writer, value_.subState)
    writer.endObject()
  }

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("PassCodeResponse").append(')') }
}
