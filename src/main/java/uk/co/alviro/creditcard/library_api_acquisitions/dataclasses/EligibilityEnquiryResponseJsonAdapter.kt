/*
 * Converts EligibilityEnquiryResponse to and from a JSON object with Moshi. fromJson walks the
 * object key by key, matches names through options and passes each value to an adapter taken from
 * the Moshi instance at construction. It builds the data class once the object closes. toJson
 * writes all four names back in a fixed order. Between calls the instance keeps only those options
 * and adapters.
 */
package uk.co.alviro.creditcard.library_api_acquisitions.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EligibilityEnquiryResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<EligibilityEnquiryResponse>() {
    /**
     * Position fixes the index selectName returns, from state at 0 through isApplicantOver75 at 3,
     * so reordering this list means renumbering the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("state", "subState", "applicationRef",
        "isApplicantOver75")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "state")

    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "subState")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "isApplicantOver75")

    /**
     * Capacity 48 is the result's exact length: 21 prefix characters, 26 for the type name and 1
     * for the closing parenthesis.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("EligibilityEnquiryResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): EligibilityEnquiryResponse {
        // Each local stays null until its key is read, which lets the end of the method tell when
        // a key was missing; a repeated key overwrites the earlier value.
        var state: String? = null
        var subState: String? = null
        var applicationRef: String? = null
        var isApplicantOver75: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    state = stringAdapter.fromJson(reader)
                    if (state == null) {
                        throw Util.unexpectedNull("state", "state", reader)
                    }
                }

                1 -> subState = nullableStringAdapter.fromJson(reader)
                2 -> {
                    applicationRef = stringAdapter.fromJson(reader)
                    if (applicationRef == null) {
                        throw Util.unexpectedNull("applicationRef", "applicationRef", reader)
                    }
                }

                3 -> {
                    isApplicantOver75 = booleanAdapter.fromJson(reader)
                    if (isApplicantOver75 == null) {
                        throw Util.unexpectedNull("isApplicantOver75", "isApplicantOver75", reader)
                    }
                }

                -1 -> {
                    // Unknown keys are dropped along with their values, so extra response fields
                    // do not make parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent required key fails here with missingProperty, while an explicit null already
        // failed inside the loop; only subState may be absent or null.
        return EligibilityEnquiryResponse(
            state = state ?: throw Util.missingProperty("state", "state", reader),
            subState = subState,
            applicationRef = applicationRef
                ?: throw Util.missingProperty("applicationRef", "applicationRef", reader),
            isApplicantOver75 = isApplicantOver75
                ?: throw Util.missingProperty("isApplicantOver75", "isApplicantOver75", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: EligibilityEnquiryResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("state")
        stringAdapter.toJson(writer, value_.state)
        writer.name("subState")
        nullableStringAdapter.toJson(writer, value_.subState)
        writer.name("applicationRef")
        stringAdapter.toJson(writer, value_.applicationRef)
        writer.name("isApplicantOver75")
        booleanAdapter.toJson(writer, value_.isApplicantOver75)
        writer.endObject()
    }
}
