/*
 * Converts SetUpDirectDebitResponse to and from a JSON object with status and data keys. A String
 * adapter handles status, and a DDSetUpResponseData adapter from the Moshi instance handles the
 * nested data. Reading accepts the two keys in either order and skips any others. Both keys must
 * be present and non-null, or an exception naming the key is thrown.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.internal.Util as JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SetUpDirectDebitResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<SetUpDirectDebitResponse>() {
  private val options: JsonReader.Options = JsonReader.Options
      .of("status", "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "status")

  private val dDSetUpResponseDataAdapter: JsonAdapter<DDSetUpResponseData> =
      moshi.adapter(DDSetUpResponseData::class.java, emptySet(), "data")

  override fun toString(): String = "GeneratedJsonAdapter(${"SetUpDirectDebitResponse"})"

  override fun fromJson(reader: JsonReader): SetUpDirectDebitResponse {
    var status: String? = null
    // The local is named data_. Error calls pass data_ as the property name and data as the JSON
    // key.
    var data_: DDSetUpResponseData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 is status and index 1 is data, following the order given to options.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          status = stringAdapter.fromJson(reader)
              ?: throw JsonErrors.unexpectedNull("status", "status", reader
                  )
        }
        1 -> {
          data_ = dDSetUpResponseDataAdapter.fromJson(reader)
              ?: throw JsonErrors.unexpectedNull("data_", "data", reader
                  )
        }
      }
    }
    reader.endObject()
    return SetUpDirectDebitResponse(
        status = status ?: throw JsonErrors.missingProperty("status", "status", reader),
        data = data_ ?: throw JsonErrors.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SetUpDirectDebitResponse?) {
    // A null response throws; otherwise status is written before data.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("data")
    dDSetUpResponseDataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
