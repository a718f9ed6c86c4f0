/*
 * Converts RetrievedApplicantLogin to and from JSON, handing the nested applicant and eligibility
 * objects to adapters obtained from the same Moshi instance. fromJson reads keys in any order into
 * nullable locals, skips unknown keys, and validates only after the object ends. state, applicant
 * and eligibility must be present and non-null, while subState may be null or absent. toJson
 * writes all four fields in declaration order, passing nested values to their own adapters.
 */
package uk.co.alviro.creditcard.core.model.data

import com.squareup.moshi.internal.Util as JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import uk.co.alviro.creditcard.library_api_acquisitions.dataclasses.RetrievedEligibilityResponse

class RetrievedApplicantLoginJsonAdapter(moshi: Moshi) : JsonAdapter<RetrievedApplicantLogin>() {
    private val options: JsonReader.Options = JsonReader.Options.of("state", "subState", "applicant", "eligibility")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "state")
    /**
     * A separate nullable adapter is used for subState, so a JSON null there is accepted rather
     * than rejected as it is for state.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "subState")
    private val completedApplicantAdapter: JsonAdapter<CompletedApplicant> = moshi.adapter(CompletedApplicant::class.java, emptySet(), "applicant")
    private val retrievedEligibilityResponseAdapter: JsonAdapter<RetrievedEligibilityResponse> = moshi.adapter(RetrievedEligibilityResponse::class.java, emptySet(), "eligibility")

    override fun fromJson(reader: JsonReader): RetrievedApplicantLogin {
        var state: String? = null
        var subState: String? = null
        var applicant: CompletedApplicant? = null
        var eligibility: RetrievedEligibilityResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Indexes follow options: 0 is state, 1 is subState, 2 is applicant and 3 is
            // eligibility. A repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> state = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("state",
                        "state", reader)
                // There is no null check here, so both an explicit null and a missing subState
                // leave it null.
                1 -> subState = nullableStringAdapter.fromJson(reader)
                2 -> applicant = completedApplicantAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("applicant",
                        "applicant", reader)
                3 -> eligibility = retrievedEligibilityResponseAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("eligibility",
                        "eligibility", reader)
                -1 -> {
                    // Unknown name: skip it together with its value
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // subState passes through unchecked; each of the other three throws missingProperty if it
        // was never seen.
        return RetrievedApplicantLogin(
                state ?: throw JsonErrors.missingProperty("state", "state", reader),
                subState,
                applicant ?: throw JsonErrors.missingProperty("applicant", "applicant", reader),
                eligibility ?: throw JsonErrors.missingProperty("eligibility", "eligibility", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RetrievedApplicantLogin?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("state")
        stringAdapter.toJson(writer, value_.state)
        writer.name("subState")
        // When subState is null, whether its key appears in the output depends on the writer's
        // null-serialization setting.
        nullableStringAdapter.toJson(writer, value_.subState)
        writer.name("applicant")
        completedApplicantAdapter.toJson(writer, value_.applicant)
        writer.name("eligibility")
        retrievedEligibilityResponseAdapter.toJson(writer, value_.eligibility)
        writer.endObject()
    }

    /**
     * 45 is the length of the label below: 21 + 23 + 1 characters.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("RetrievedApplicantLogin").append(')')
    }
}
