/*
 * Converts an UpdateStatementsDeliveryRequest to and from a JSON object with one key,
 * deliveryPreference. That key's value is read and written by the adapter Moshi supplies for
 * EStatementsDeliveryPreference. Unknown keys are skipped, and the request is built only after
 * endObject.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonErrors

public class UpdateStatementsDeliveryRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<UpdateStatementsDeliveryRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("deliveryPreference")

  private val eStatementsDeliveryPreferenceAdapter:
      JsonAdapter<EStatementsDeliveryPreference> =
      moshi.adapter(EStatementsDeliveryPreference::class.java, emptySet(),
      "deliveryPreference")

  override fun fromJson(reader: JsonReader): UpdateStatementsDeliveryRequest {
    var deliveryPreference: EStatementsDeliveryPreference? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          deliveryPreference = eStatementsDeliveryPreferenceAdapter.fromJson(reader) ?:
              throw JsonErrors.unexpectedNull("deliveryPreference", "deliveryPreference", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // An unmatched name must be skipped before its value, because selectName does not
          // consume a name it fails to match.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UpdateStatementsDeliveryRequest(
        deliveryPreference =
            deliveryPreference ?:
            throw JsonErrors.missingProperty("deliveryPreference", "deliveryPreference", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: UpdateStatementsDeliveryRequest?) {
    // A null request is refused here, so callers that hold nullable values must wrap this adapter
    // with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("deliveryPreference")
    eStatementsDeliveryPreferenceAdapter.toJson(writer, value_.deliveryPreference)
    writer.endObject()
  }

  /**
   * Capacity 53 is the exact length: 21 for GeneratedJsonAdapter( plus 31 for the type name plus 1
   * for the closing parenthesis.
   */
  public override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("UpdateStatementsDeliveryRequest").append(')')
    }
}
