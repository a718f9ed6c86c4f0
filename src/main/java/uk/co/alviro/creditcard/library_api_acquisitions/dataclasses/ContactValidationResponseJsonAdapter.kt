/*
 * Converts ContactValidationResponse to and from a JSON object of three booleans. fromJson
 * collects each flag into a nullable local and builds the instance only after the object is
 * closed. It fails on a JSON null or an absent name, and skips unknown names. toJson writes the
 * three flags in the same order as the name table.
 */
package uk.co.alviro.creditcard.library_api_acquisitions.dataclasses

import com.squareup.moshi.internal.Util as JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

// Generated class for Moshi
@Suppress("unused")
class ContactValidationResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<ContactValidationResponse>() {
    
    /**
     * The index of each name here is what selectName returns, so it must match the case numbers in
     * fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "areEmailsValid",
            "arePhonesValid",
            "areAddressesValid"
        )

    /**
     * One primitive boolean adapter serves all three properties.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!, emptySet(), "areEmailsValid"
    )

    override fun fromJson(reader: JsonReader): ContactValidationResponse {
        var areEmailsValid: Boolean? = null
        var arePhonesValid: Boolean? = null
        var areAddressesValid: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null fails at once, and a repeated name overwrites the earlier
                    // value.
                    areEmailsValid = booleanAdapter.fromJson(reader) ?: throw JsonErrors
                        .unexpectedNull("areEmailsValid", "areEmailsValid", reader)
                }
                1 -> {
                    arePhonesValid = booleanAdapter.fromJson(reader) ?: throw JsonErrors
                        .unexpectedNull("arePhonesValid", "arePhonesValid", reader)
                }
                2 -> {
                    areAddressesValid = booleanAdapter.fromJson(reader) ?: throw JsonErrors
                        .unexpectedNull("areAddressesValid", "areAddressesValid", reader)
                }
            }
        }
        reader.endObject()
        // Any flag never seen is still null and raises missingProperty. Arguments are evaluated in
        // order, so an empty object reports areEmailsValid first.
        return ContactValidationResponse(
            areEmailsValid = areEmailsValid ?: throw JsonErrors
                .missingProperty("areEmailsValid", "areEmailsValid", reader),
            arePhonesValid = arePhonesValid ?: throw JsonErrors
                .missingProperty("arePhonesValid", "arePhonesValid", reader),
            areAddressesValid = areAddressesValid ?: throw JsonErrors
                .missingProperty("areAddressesValid", "areAddressesValid", reader)
        )
    }

    /**
     * A null value_ throws here; callers that need JSON null must wrap the adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: ContactValidationResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("areEmailsValid")
        booleanAdapter.toJson(writer, value_.areEmailsValid)
        writer.name("arePhonesValid")
        booleanAdapter.toJson(writer, value_.arePhonesValid)
        writer.name("areAddressesValid")
        booleanAdapter.toJson(writer, value_.areAddressesValid)
        writer.endObject()
    }

    /**
     * The capacity 47 is the exact length: 21 for "GeneratedJsonAdapter(", 25 for
     * "ContactValidationResponse" and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("ContactValidationResponse").append(')')
    }
}
