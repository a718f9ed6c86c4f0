/*
 * Converts an UpdateWelcomeScreenRequest to and from a JSON object whose only key,
 * showWelcomeScreen, holds a Boolean. fromJson keeps the flag in a nullable local so that a
 * missing key can be told apart from false. It builds the request once the object ends.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonErrors

public class UpdateWelcomeScreenRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<UpdateWelcomeScreenRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("showWelcomeScreen")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "showWelcomeScreen")

  override fun fromJson(reader: JsonReader): UpdateWelcomeScreenRequest {
    var showWelcomeScreen: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null here throws instead of defaulting to false; for example,
          // {"showWelcomeScreen": null} fails at this line.
          showWelcomeScreen = booleanAdapter.fromJson(reader) ?:
              throw JsonErrors.unexpectedNull("showWelcomeScreen", "showWelcomeScreen", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UpdateWelcomeScreenRequest(
        showWelcomeScreen =
            showWelcomeScreen ?:
            throw JsonErrors.missingProperty("showWelcomeScreen", "showWelcomeScreen", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: UpdateWelcomeScreenRequest?) {
    // Writing a null request throws, so wrap this adapter with nullSafe() to emit JSON null
    // instead.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("showWelcomeScreen")
    booleanAdapter.toJson(writer, value_.showWelcomeScreen)
    writer.endObject()
  }

  /**
   * Capacity 48 is 21 + 26 + 1, the exact length of the built string.
   */
  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("UpdateWelcomeScreenRequest").append(')')
    }
}
