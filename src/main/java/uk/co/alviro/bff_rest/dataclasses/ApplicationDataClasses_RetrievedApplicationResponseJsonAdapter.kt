/*
 * Converts RetrievedApplicationResponse to and from a JSON object with six required keys: three
 * strings (applicationRef, state, subState) and three nested objects (applicant, eligibility,
 * product). Each nested object is read and written by the adapter Moshi returns for its class,
 * fetched once at construction. Reading fills six locals in whatever key order arrives, skips
 * unknown keys and builds the response only after the whole object is consumed. Writing emits the
 * six keys in a fixed order.
 */
package uk.co.alviro.bff_rest.dataclasses

import com.squareup.moshi.internal.Util as JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ApplicationDataClasses_RetrievedApplicationResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApplicationDataClasses.RetrievedApplicationResponse>() {
  /**
   * Indexes 0 to 5 in this list match the when branches in fromJson, so the table and the branches
   * must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("applicationRef", "state",
      "subState", "applicant", "eligibility", "product")

  /**
   * Shared by the three string keys; here state and subState are plain strings, not a status type.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "applicationRef")

  /**
   * The applicant's own fields may be null, but this adapter still requires the applicant object
   * itself.
   */
  private val retrievedApplicantAdapter:
      JsonAdapter<ApplicationDataClasses.RetrievedApplicant> =
      moshi.adapter(ApplicationDataClasses.RetrievedApplicant::class.java, emptySet(), "applicant")

  private val retrievedEligibilityAdapter:
      JsonAdapter<ApplicationDataClasses.RetrievedEligibility> =
      moshi.adapter(ApplicationDataClasses.RetrievedEligibility::class.java, emptySet(),
      "eligibility")

  private val retrievedProductAdapter: JsonAdapter<ApplicationDataClasses.RetrievedProduct> =
      moshi.adapter(ApplicationDataClasses.RetrievedProduct::class.java, emptySet(), "product")

  /**
   * Nested values are parsed as they are met, so an exception from a nested adapter aborts the
   * whole read before later keys are reached.
   */
  override fun fromJson(reader: JsonReader):
      ApplicationDataClasses.RetrievedApplicationResponse {
    var applicationRef: String? = null
    var state: String? = null
    var subState: String? = null
    var applicant: ApplicationDataClasses.RetrievedApplicant? = null
    var eligibility: ApplicationDataClasses.RetrievedEligibility? = null
    var product: ApplicationDataClasses.RetrievedProduct? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> applicationRef = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("applicationRef", "applicationRef", reader)
        1 -> state = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("state", "state", reader)
        2 -> subState = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("subState", "subState", reader)
        // A JSON null for any of the six keys, such as "applicant": null, throws here at once,
        // whereas a missing key fails only after the loop.
        3 -> applicant = retrievedApplicantAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("applicant", "applicant", reader)
        4 -> eligibility = retrievedEligibilityAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("eligibility", "eligibility", reader)
        5 -> product = retrievedProductAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("product", "product", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With every key present except product, the loop finishes, the first five checks pass, and
    // this throws a missing-property error for product.
    return ApplicationDataClasses.RetrievedApplicationResponse(
        applicationRef = applicationRef ?: throw JsonErrors.missingProperty("applicationRef", "applicationRef", reader),
        state = state ?: throw JsonErrors.missingProperty("state", "state", reader),
        subState = subState ?: throw JsonErrors.missingProperty("subState", "subState", reader),
        applicant = applicant ?: throw JsonErrors.missingProperty("applicant", "applicant", reader),
        eligibility = eligibility ?: throw JsonErrors.missingProperty("eligibility", "eligibility",
            reader),
        product = product ?: throw JsonErrors.missingProperty("product", "product", reader)
    )
  }

  override fun toJson(writer: JsonWriter,
      value: ApplicationDataClasses.RetrievedApplicationResponse?) {
    // A null response cannot be written; wrap this adapter with nullSafe() for that case.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("applicationRef")
    stringAdapter.toJson(writer, value.applicationRef)
    writer.name("state")
    stringAdapter.toJson(writer, value.state)
    writer.name("subState")
    stringAdapter.toJson(writer, value.subState)
    writer.name("applicant")
    retrievedApplicantAdapter.toJson(writer, value.applicant)
    writer.name("eligibility")
    retrievedEligibilityAdapter.toJson(writer, value.eligibility)
    writer.name("product")
    retrievedProductAdapter.toJson(writer, value.product)
    writer.endObject()
  }

  override fun toString(): String = buildString(73) {
    append("GeneratedJsonAdapter(").append("ApplicationDataClasses.RetrievedApplicationResponse").append(')')
  }
}
