/*
 * Converts CompletedApplicant to and from a JSON object with two required keys, applicantToken and
 * applicant. The constructor builds the name options and gets a String adapter and a
 * CompletedApplicantData adapter from the given Moshi once. fromJson and toJson then hand each
 * field to those adapters. Reading accepts unknown keys and any key order, but a missing key or an
 * explicit null value for either key raises a JSON error.
 */
package uk.co.alviro.creditcard.core.model.data

import com.squareup.moshi.internal.Util as JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import uk.co.alviro.creditcard.library_api_acquisitions.dataclasses.CompletedApplicantData

/**
 * JsonAdapter for {uk.co.alviro.creditcard.core.model.data.CompletedApplicant.
 */
class CompletedApplicantJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CompletedApplicant>() {
    public override fun fromJson(reader: JsonReader): CompletedApplicant {
        var applicantToken: String? = null
        var applicant: CompletedApplicantData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the position of the key within options, so the cases 0 and 1
            // depend on the order given there; -1 means the key is not listed.
            when (reader.selectName(options)) {
                0 -> applicantToken = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull(
                        "applicantToken", "applicantToken", reader)
                1 -> applicant = completedApplicantDataAdapter.fromJson(reader) ?: throw
                        JsonErrors.unexpectedNull("applicant", "applicant", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If a key repeats in the input, the last value read wins; a key never seen stays null and
        // fails here, after the whole object has been consumed.
        return CompletedApplicant(
            applicantToken = applicantToken ?: throw JsonErrors.missingProperty("applicantToken",
                "applicantToken", reader),
            applicant = applicant ?: throw JsonErrors.missingProperty("applicant", "applicant", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: CompletedApplicant?) {
        if (value == null)
            // Only non-null values are written; wrapping this adapter with nullSafe() makes it
            // write JSON null instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("applicantToken")
        stringAdapter.toJson(writer, value.applicantToken)
        writer.name("applicant")
        completedApplicantDataAdapter.toJson(writer, value.applicant)
        writer.endObject()
    }

    public override fun toString(): String = "GeneratedJsonAdapter(" + "CompletedApplicant" + ")"

    private val options: JsonReader.Options = JsonReader.Options.of("applicantToken",
        "applicant")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "applicantToken")

    private val completedApplicantDataAdapter: JsonAdapter<CompletedApplicantData> =
        moshi.adapter(CompletedApplicantData::class.java, emptySet(), "applicant")
}
