/*
 * Converts ApplicantLoginResponse to and from a JSON object with the keys state, subState,
 * applicant, eligibility and analyticsIdentifier. The constructor asks Moshi once for the adapter
 * of each field type. fromJson walks the object's keys, matches each one against options by index
 * and hands its value to the matching adapter, then builds the data class. toJson writes all five
 * keys in a fixed order through the same adapters. No state is kept between calls beyond these
 * adapter fields.
 */
package uk.co.alviro.creditcard.library_api_acquisitions.dataclasses

import com.squareup.moshi.internal.Util as JsonErrors

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ApplicantLoginResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApplicantLoginResponse>() {
    /**
     * The order here sets the indices that selectName returns in fromJson, so reordering these
     * names means renumbering the when branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("state", "subState",
        "applicant", "eligibility", "analyticsIdentifier")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "state")

    /**
     * Shared by subState and analyticsIdentifier, the two keys that may be null or absent.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "subState")

    private val completedApplicantDataAdapter: JsonAdapter<CompletedApplicantData> =
        moshi.adapter(CompletedApplicantData::class.java, emptySet(), "applicant")

    private val retrievedEligibilityResponseAdapter: JsonAdapter<RetrievedEligibilityResponse> =
        moshi.adapter(RetrievedEligibilityResponse::class.java, emptySet(), "eligibility")

    /**
     * Capacity 44 is the exact length of the result: 21 for the prefix, 22 for the type name and 1
     * for the closing parenthesis.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("ApplicantLoginResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): ApplicantLoginResponse {
        reader.beginObject()
        // Every field starts null, so after the loop a null means the key never appeared; a key
        // that appears twice keeps its last value.
        var state: String? = null
        var subState: String? = null
        var applicant: CompletedApplicantData? = null
        var eligibility: RetrievedEligibilityResponse? = null
        var analyticsIdentifier: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A required key that is present with a null value fails here at once with
                // unexpectedNull, which differs from the missingProperty error raised after the
                // loop for an absent key.
                0 -> state = stringAdapter.fromJson(reader) ?:
                        throw JsonErrors.unexpectedNull("state", "state", reader)
                1 -> subState = nullableStringAdapter.fromJson(reader)
                2 -> applicant = completedApplicantDataAdapter.fromJson(reader) ?:
                        throw JsonErrors.unexpectedNull("applicant", "applicant", reader)
                3 -> eligibility = retrievedEligibilityResponseAdapter.fromJson(reader) ?:
                        throw JsonErrors.unexpectedNull("eligibility", "eligibility", reader)
                4 -> analyticsIdentifier = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // selectName returns -1 for a key not in options without consuming it, so both
                    // the name and its whole value, nested or not, are skipped and unknown keys
                    // are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required field still null here never appeared in the object, while the two optional
        // ones are simply left null.
        return ApplicantLoginResponse(
            state = state ?: throw JsonErrors.missingProperty("state", "state", reader),
            subState = subState,
            applicant = applicant ?: throw JsonErrors.missingProperty("applicant", "applicant", reader),
            eligibility = eligibility ?: throw JsonErrors.missingProperty("eligibility", "eligibility", reader),
            analyticsIdentifier = analyticsIdentifier
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApplicantLoginResponse?) {
        // A null value cannot be written by this adapter; wrapping it with nullSafe() makes a null
        // come out as a JSON null instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("state")
        stringAdapter.toJson(writer, value_.state)
        writer.name("subState")
        nullableStringAdapter.toJson(writer, value_.subState)
        writer.name("applicant")
        completedApplicantDataAdapter.toJson(writer, value_.applicant)
        writer.name("eligibility")
        retrievedEligibilityResponseAdapter.toJson(writer, value_.eligibility)
        writer.name("analyticsIdentifier")
        nullableStringAdapter.toJson(writer, value_.analyticsIdentifier)
        writer.endObject()
    }
}
