/*
 * Converts a credit summary JSON object into a CreditCoachCreditSummaryResponse and back. Each
 * field is handled by a child adapter that is fetched from Moshi once, when this adapter is built.
 * fromJson reads the object in one pass, matching each name against a fixed option list and
 * holding the latest value for each field in local variables. It builds the result only after
 * endObject, so that absent required fields can be reported. toJson writes the four fields in a
 * fixed order, and only lastCreditScore may be null or absent.
 */
package uk.co.alviro.android.dataclasses.creditcoach

import com.squareup.moshi.internal.Util as JsonErrors

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class CreditCoachCreditSummaryResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CreditCoachCreditSummaryResponse>() {

    /**
     * Option indices 0 to 3 follow this order, and the when branches in fromJson switch on them.
     * Reordering these names without changing the branches would swap fields.
     */
    private val options = JsonReader.Options.of("creditScore", "lastCreditScore",
        "reportDate", "scoreReasonCodes")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "creditScore")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "lastCreditScore")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "reportDate")

    /**
     * Builds the type List<CreditCoachScoreReasonCodes>, so Moshi returns a list adapter that
     * reads each element with the element type's adapter.
     */
    private val listOfCreditCoachScoreReasonCodesAdapter: JsonAdapter<List<CreditCoachScoreReasonCodes>> = moshi
        .adapter(Types.newParameterizedType(MutableList::class.java,
            CreditCoachScoreReasonCodes::class.java), emptySet(), "scoreReasonCodes")

    override fun fromJson(reader: JsonReader): CreditCoachCreditSummaryResponse {
        reader.beginObject()

        var creditScore: Int? = null
        var lastCreditScore: Int? = null
        var reportDate: String? = null
        var scoreReasonCodes: List<CreditCoachScoreReasonCodes>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // A name missing from options gives -1. Both the name and its whole value,
                    // including any nested object or array, are then skipped, so unknown keys are
                    // ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    creditScore = intAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("creditScore",
                        "creditScore", reader)
                }
                1 -> {
                    // There is no null check here, so a JSON null and a missing key both leave
                    // lastCreditScore null.
                    lastCreditScore = nullableIntAdapter.fromJson(reader)
                }
                2 -> {
                    reportDate = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("reportDate",
                        "reportDate", reader)
                }
                3 -> scoreReasonCodes = listOfCreditCoachScoreReasonCodesAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull("scoreReasonCodes", "scoreReasonCodes",
                        reader)
            }
        }
        reader.endObject()
        return CreditCoachCreditSummaryResponse(
            creditScore = creditScore ?: throw JsonErrors.missingProperty("creditScore", "creditScore", reader),
            lastCreditScore = lastCreditScore,
            reportDate = reportDate ?: throw JsonErrors.missingProperty("reportDate", "reportDate",
                reader),
            scoreReasonCodes = scoreReasonCodes ?: throw JsonErrors.missingProperty("scoreReasonCodes",
                "scoreReasonCodes", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CreditCoachCreditSummaryResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("creditScore")
        intAdapter.toJson(writer, value_.creditScore)
        writer.name("lastCreditScore")
        nullableIntAdapter.toJson(writer, value_.lastCreditScore)
        writer.name("reportDate")
        stringAdapter.toJson(writer, value_.reportDate)
        writer.name("scoreReasonCodes")
        listOfCreditCoachScoreReasonCodesAdapter.toJson(writer, value_.scoreReasonCodes)
        writer.endObject()
    }

    override fun toString() = buildString(54) {
        append("GeneratedJsonAdapter(").append("CreditCoachCreditSummaryResponse").append(')') }
}
