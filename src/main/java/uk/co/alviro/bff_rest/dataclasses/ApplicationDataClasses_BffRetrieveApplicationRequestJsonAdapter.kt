/*
 * Converts a BffRetrieveApplicationRequest to and from a JSON object holding dateOfBirth and
 * postcode, both kept as strings. fromJson reads both through one non-null String adapter and
 * skips unknown names. It rejects a null value as soon as it is read, and a missing name once the
 * object has ended. toJson writes both names in a fixed order.
 */
package uk.co.alviro.bff_rest.dataclasses

import com.squareup.moshi.internal.Util as JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ApplicationDataClasses_BffRetrieveApplicationRequestJsonAdapter(
        moshi: Moshi
) : JsonAdapter<ApplicationDataClasses.BffRetrieveApplicationRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("""dateOfBirth""", """postcode""")

    /**
     * This single adapter serves both dateOfBirth and postcode. The "dateOfBirth" argument only
     * labels Moshi lookup errors.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            """dateOfBirth""")


    /**
     * The capacity of 74 is 21 for the prefix, 52 for the type name and 1 for the closing
     * parenthesis.
     */
    override fun toString(): kotlin.String =
            buildString(74) {
        append("GeneratedJsonAdapter(").append("ApplicationDataClasses.BffRetrieveApplicationRequest")
                append(')')
    }

    override fun fromJson(reader: JsonReader): ApplicationDataClasses.BffRetrieveApplicationRequest {
        var dateOfBirth: String? = null
        var postcode: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is dateOfBirth and index 1 is postcode. For -1 the unconsumed name must be
            // skipped before its value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    dateOfBirth = stringAdapter.fromJson(reader) ?: throw
                            JsonErrors.unexpectedNull("dateOfBirth", "dateOfBirth", reader)
                }
                1 -> {
                    postcode = stringAdapter.fromJson(reader) ?: throw
                            JsonErrors.unexpectedNull("postcode", "postcode", reader)
                }
            }
        }
        reader.endObject()
        // dateOfBirth is checked first, so if both fields are missing the error names dateOfBirth.
        return uk.co.alviro.bff_rest.dataclasses.ApplicationDataClasses.BffRetrieveApplicationRequest(
                dateOfBirth = dateOfBirth ?: throw JsonErrors.missingProperty("dateOfBirth",
                        "dateOfBirth", reader),
                postcode = postcode ?: throw JsonErrors.missingProperty("postcode", "postcode", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: uk.co.alviro.bff_rest.dataclasses.ApplicationDataClasses.BffRetrieveApplicationRequest?) {
        // A null request is refused rather than written. Callers must use nullSafe() for nullable
        // values.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("""dateOfBirth""")
        stringAdapter.toJson(writer, value_.dateOfBirth)
        writer.name("""postcode""")
        stringAdapter.toJson(writer, value_.postcode)
        writer.endObject()
    }
}
