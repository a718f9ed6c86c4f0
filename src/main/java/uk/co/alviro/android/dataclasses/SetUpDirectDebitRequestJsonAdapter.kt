/*
 * Converts SetUpDirectDebitRequest to and from a JSON object whose one key, setUpDirectDebitData,
 * holds the nested details. In both directions the nested object is passed to the
 * SetUpDirectDebitData adapter obtained from Moshi, so the inner object's rules on required and
 * non-null keys still apply inside this wrapper. Any other top-level keys are skipped while
 * reading.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.internal.Util as JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SetUpDirectDebitRequestJsonAdapter(moshi: Moshi) : JsonAdapter<SetUpDirectDebitRequest>() {
  private val options: JsonReader.Options = JsonReader.Options
      .of("setUpDirectDebitData")

  private val setUpDirectDebitDataAdapter: JsonAdapter<SetUpDirectDebitData> =
      moshi.adapter(SetUpDirectDebitData::class.java, emptySet(), "setUpDirectDebitData")

  override fun toString(): String = "GeneratedJsonAdapter(${"SetUpDirectDebitRequest"})"

  override fun fromJson(reader: JsonReader): SetUpDirectDebitRequest {
    var setUpDirectDebitData: SetUpDirectDebitData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Only index 0 is known. Any other key is consumed together with its entire value, including
      // nested objects, so reading continues at the next key.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          setUpDirectDebitData = setUpDirectDebitDataAdapter.fromJson(reader)
              ?: throw JsonErrors.unexpectedNull("setUpDirectDebitData", "setUpDirectDebitData",
                  reader)
        }
      }
    }
    reader.endObject()
    // An object without the key, such as {}, throws here. A key whose value is null has already
    // thrown inside the loop.
    return SetUpDirectDebitRequest(
        setUpDirectDebitData = setUpDirectDebitData ?:
            throw JsonErrors.missingProperty("setUpDirectDebitData", "setUpDirectDebitData", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SetUpDirectDebitRequest?) {
    // A null request throws instead of producing JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("setUpDirectDebitData")
    setUpDirectDebitDataAdapter.toJson(writer, value_.setUpDirectDebitData)
    writer.endObject()
  }
}
