/*
 * Converts ApplicationEligibility to and from a JSON object with a single required "data" field.
 * The nested value is handed to the Moshi adapter for EligibilityEnquiryResponse. fromJson skips
 * unknown names and throws when data is null or missing, and toJson rejects a null value.
 */
package uk.co.alviro.creditcard.core.model.data

import com.squareup.moshi.internal.Util as JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import uk.co.alviro.creditcard.library_api_acquisitions.dataclasses.EligibilityEnquiryResponse

public class ApplicationEligibilityJsonAdapter(moshi: Moshi) :
    JsonAdapter<ApplicationEligibility>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val eligibilityEnquiryResponseAdapter: JsonAdapter<EligibilityEnquiryResponse> =
      moshi.adapter(EligibilityEnquiryResponse::class.java, emptySet(), "data")

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("ApplicationEligibility").append(')')
  }

  override fun fromJson(reader: JsonReader): ApplicationEligibility {
    var data_: EligibilityEnquiryResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit "data": null throws unexpectedNull at once; if the key repeats, the last
        // value read wins.
        0 -> data_ = eligibilityEnquiryResponseAdapter.fromJson(reader) ?: throw
            JsonErrors.unexpectedNull("data_", "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reaching the end of the object without a data key throws missingProperty, which reports the
    // JSON name "data".
    return ApplicationEligibility(
        data_ = data_ ?: throw JsonErrors.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ApplicationEligibility?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    eligibilityEnquiryResponseAdapter.toJson(writer, value.data_)
    writer.endObject()
  }
}
