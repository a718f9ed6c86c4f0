/*
 * Converts CreditCoachBannerEligibilityData to and from a JSON object with a boolean consent and a
 * string reportDate, each handled by an adapter obtained from Moshi at construction. Reading
 * accepts the two keys in any order, skips unknown keys, and throws if either is absent or null.
 * Writing emits consent before reportDate.
 */
package uk.co.alviro.android.dataclasses.creditcoach

import com.squareup.moshi.internal.Util as JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CreditCoachBannerEligibilityDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CreditCoachBannerEligibilityData>() {
    /**
     * selectName returns 0 for "consent", 1 for "reportDate" and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("consent", "reportDate")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(),
        "consent")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "reportDate")

    override fun fromJson(reader: JsonReader): CreditCoachBannerEligibilityData {
        var consent: Boolean? = null
        var reportDate: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for consent throws at once, naming both the property and the JSON
                // key.
                0 -> consent = booleanAdapter.fromJson(reader) ?: throw
                    JsonErrors.unexpectedNull("consent", "consent", reader)
                1 -> reportDate = stringAdapter.fromJson(reader) ?: throw
                    JsonErrors.unexpectedNull("reportDate", "reportDate", reader)
            }
        }
        reader.endObject()
        // A local that is still null here means its key was never seen, so missingProperty throws.
        return CreditCoachBannerEligibilityData(
                consent = consent ?: throw JsonErrors.missingProperty("consent", "consent", reader),
                reportDate = reportDate ?: throw JsonErrors.missingProperty("reportDate",
                "reportDate", reader)
            )
    }

    override fun toJson(writer: JsonWriter, value_: CreditCoachBannerEligibilityData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("consent")
        booleanAdapter.toJson(writer, value_.consent)
        writer.name("reportDate")
        stringAdapter.toJson(writer, value_.reportDate)
        writer.endObject()
    }

    /**
     * 54 is 21 prefix characters, plus 32 of the class name, plus 1 parenthesis.
     */
    override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(").append("CreditCoachBannerEligibilityData").append(')') }
}
