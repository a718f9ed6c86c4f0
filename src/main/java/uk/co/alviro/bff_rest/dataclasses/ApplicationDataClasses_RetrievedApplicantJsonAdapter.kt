/*
 * Reads and writes RetrievedApplicant as a JSON object with four optional string keys: title,
 * mobile, firstName and lastName. It never throws for a missing key or a JSON null; such a field
 * is left null in the result. Unknown keys are skipped.
 */
package uk.co.alviro.bff_rest.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ApplicationDataClasses_RetrievedApplicantJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApplicationDataClasses.RetrievedApplicant>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "mobile", "firstName",
      "lastName")

  /**
   * One String adapter serves all four keys, and its results are stored without a null check,
   * which is what makes each field optional.
   */
  private val nullableStringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "title")

  override fun fromJson(reader: JsonReader): ApplicationDataClasses.RetrievedApplicant {
    var title: String? = null
    var mobile: String? = null
    var firstName: String? = null
    var lastName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> title = nullableStringAdapter.fromJson(reader)
        1 -> mobile = nullableStringAdapter.fromJson(reader)
        2 -> firstName = nullableStringAdapter.fromJson(reader)
        3 -> lastName = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An empty object {} gives an applicant with all four fields null; a repeated key keeps its
    // last value.
    return ApplicationDataClasses.RetrievedApplicant(
        title = title,
        mobile = mobile,
        firstName = firstName,
        lastName = lastName
    )
  }

  override fun toJson(writer: JsonWriter, value: ApplicationDataClasses.RetrievedApplicant?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)
    writer.name("mobile")
    nullableStringAdapter.toJson(writer, value.mobile)
    writer.name("firstName")
    nullableStringAdapter.toJson(writer, value.firstName)
    writer.name("lastName")
    // Null fields go to the string adapter like any other value, and all four keys are named in
    // the output whatever their values.
    nullableStringAdapter.toJson(writer, value.lastName)
    writer.endObject()
  }

  override fun toString(): String = buildString(63) {
    append("GeneratedJsonAdapter(").append("ApplicationDataClasses.RetrievedApplicant").append(')')
  }
}
