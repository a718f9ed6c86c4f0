/*
 * Converts RetrievedEligibility to and from a JSON object holding one boolean, isApplicantOver75,
 * through Moshi's streaming reader and writer. fromJson scans the object's properties, keeps the
 * last matching value and builds the instance after the closing brace. toJson writes the same
 * single property back.
 */
package uk.co.alviro.bff_rest.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApplicationDataClasses_RetrievedEligibilityJsonAdapter(moshi: Moshi) : JsonAdapter<ApplicationDataClasses.RetrievedEligibility>() {
    /**
     * selectName returns 0 when a name equals isApplicantOver75 and -1 for every other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("isApplicantOver75")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "isApplicantOver75")

    override fun fromJson(reader: JsonReader): ApplicationDataClasses.RetrievedEligibility {
        var isApplicantOver75: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown property: skip its name and value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null here fails at once instead of leaving the variable unset.
                    isApplicantOver75 = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isApplicantOver75", "isApplicantOver75", reader)
                }
            }
        }
        reader.endObject()
        // If the property never appeared, the variable is still null, which raises a
        // missing-property error.
        return ApplicationDataClasses.RetrievedEligibility(isApplicantOver75 ?: throw Util.missingProperty("isApplicantOver75", "isApplicantOver75", reader))
    }

    override fun toJson(writer: JsonWriter, value_: ApplicationDataClasses.RetrievedEligibility?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isApplicantOver75")
        this.booleanAdapter.toJson(writer, value_.isApplicantOver75)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ApplicationDataClasses.RetrievedEligibility)"
    }
}
