/*
 * Converts ApplicationRequest to and from a JSON object whose keys are verificationId and ucli.
 * The property that holds the verification ID has a different name from its JSON key. So the
 * options list, toJson and the error calls all use verificationId on the wire, while the local
 * variable uses the property name. Both fields are required: fromJson rejects a null or missing
 * value for either, and toJson writes both.
 */
package uk.co.alviro.creditcard.library_api_acquisitions.dataclasses

import com.squareup.moshi.internal.Util as JsonErrors

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ApplicationRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApplicationRequest>() {
    /**
     * verificationId is index 0 and ucli is index 1 for selectName.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("verificationId", "ucli")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "threatMetrixVerificationID")

    /**
     * javaPrimitiveType yields the primitive boolean class for Boolean, so the non-null assertion
     * holds.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
        emptySet(), "ucli")

    /**
     * 40 is 21 for the prefix, 18 for the type name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("ApplicationRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): ApplicationRequest {
        reader.beginObject()
        var threatMetrixVerificationID: String? = null
        // A nullable Boolean lets a missing ucli be told apart from a false one.
        var ucli: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The error helpers take the property name first and the JSON key second, so
                // messages can name both.
                0 -> threatMetrixVerificationID = stringAdapter.fromJson(reader) ?:
                        throw JsonErrors.unexpectedNull("threatMetrixVerificationID", "verificationId", reader)
                1 -> ucli = booleanAdapter.fromJson(reader) ?:
                        throw JsonErrors.unexpectedNull("ucli", "ucli", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"verificationId":"abc"} reaches here with ucli still null and throws
        // missingProperty for ucli.
        return ApplicationRequest(
            threatMetrixVerificationID = threatMetrixVerificationID ?: throw
                    JsonErrors.missingProperty("threatMetrixVerificationID", "verificationId", reader),
            ucli = ucli ?: throw JsonErrors.missingProperty("ucli", "ucli", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApplicationRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Written under the JSON key, not the property name, so the output reads back through
        // options.
        writer.name("verificationId")
        stringAdapter.toJson(writer, value_.threatMetrixVerificationID)
        writer.name("ucli")
        booleanAdapter.toJson(writer, value_.ucli)
        writer.endObject()
    }
}
