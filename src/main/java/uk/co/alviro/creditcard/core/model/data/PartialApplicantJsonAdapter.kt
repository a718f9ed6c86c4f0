/*
 * Converts PartialApplicant to and from JSON, where applicantToken is optional and nullable and
 * applicant is required. fromJson records in a bit mask which defaulted parameters were present.
 * It then either calls the constructor directly or, when the token key was absent, calls the
 * constructor that takes the mask so that the declared default applies. That reflective
 * constructor is looked up once and kept in a volatile field shared across calls. toJson writes
 * both keys every time and writes null for a missing token.
 */
package uk.co.alviro.creditcard.core.model.data

import com.squareup.moshi.internal.Util as JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import uk.co.alviro.creditcard.library_api_acquisitions.dataclasses.PartialApplicantData

/**
 * JsonAdapter for {uk.co.alviro.creditcard.core.model.data.PartialApplicant.
 */
class PartialApplicantJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PartialApplicant>() {
    public override fun fromJson(reader: JsonReader): PartialApplicant {
        var applicantToken: String? = null
        var applicant: PartialApplicantData? = null
        // Each set bit marks a defaulted parameter not yet seen; bit 0 belongs to applicantToken,
        // the only defaulted one, so -1 means the token was absent.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    applicantToken = nullableStringAdapter.fromJson(reader)
                    // Bit 0 is cleared even when the value is JSON null, so an explicit null is
                    // kept apart from an absent key.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> applicant = partialApplicantDataAdapter.fromJson(reader) ?: throw
                        JsonErrors.unexpectedNull("applicant", "applicant", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Once the token has been read, -1 becomes 0xfffffffe; for example, {"applicant":{...}}
        // leaves mask0 at -1 and takes the reflective path.
        if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return PartialApplicant(
                applicantToken = applicantToken,
                applicant = applicant ?: throw JsonErrors.missingProperty("applicant", "applicant",
                    reader)
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor (happens when optional properties are absent)
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<PartialApplicant> =
                this.constructorRef ?: PartialApplicant::class.java.getDeclaredConstructor(
                    String::class.java, PartialApplicantData::class.java, Int::class.javaPrimitiveType,
                    JsonErrors.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The trailing null fills the marker parameter, and the mask tells the constructor to
            // use the default for applicantToken.
            return localConstructor.newInstance(applicantToken,
                applicant ?: throw JsonErrors.missingProperty("applicant", "applicant", reader),
            mask0,
                null)
        }
    }

    public override fun toJson(writer: JsonWriter, value: PartialApplicant?) {
        if (value == null)
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("applicantToken")
        nullableStringAdapter.toJson(writer, value.applicantToken)
        writer.name("applicant")
        partialApplicantDataAdapter.toJson(writer, value.applicant)
        writer.endObject()
    }

    public override fun toString(): String = "GeneratedJsonAdapter(" + "PartialApplicant" + ")"

    private val options: JsonReader.Options = JsonReader.Options.of("applicantToken",
        "applicant")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "applicantToken")

    private val partialApplicantDataAdapter: JsonAdapter<PartialApplicantData> =
        moshi.adapter(PartialApplicantData::class.java, emptySet(), "applicant")

    @Volatile
    private var constructorRef: Constructor<PartialApplicant>? = null
}
