/*
 * Converts between a JSON object and a ThreatMetrixResponse in both directions using Moshi's
 * streaming reader and writer. Reading matches each key against a fixed name table, hands the
 * value to one of two shared nested adapters, and builds the response once the object closes.
 * Writing emits the same eight keys in the same order. Every field is nullable, so no key is
 * required and no value is rejected for being null.
 */
package uk.co.alviro.creditcard.library_api_acquisitions.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ThreatMetrixResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<ThreatMetrixResponse>() {
    /**
     * The position of each name here is the index selectName returns, so this order must stay in
     * step with the when branches in fromJson; for example "summaryRiskScore" sits at index 7 and
     * is read by branch 7.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of(
                    "requestId",
                    "requestResult",
                    "unknownSession",
                    "reviewStatus",
                    "riskRating",
                    "errorDetail",
                    "sessionId",
                    "summaryRiskScore"
            )

    /**
     * One adapter serves all seven string fields, and a JSON null reads as a Kotlin null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "requestId")

    /**
     * The boxed Integer type is requested rather than the primitive, so a null score can be read
     * and written.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "summaryRiskScore")

    override fun fromJson(reader: JsonReader):
            ThreatMetrixResponse {
        // Each field starts as null, so a key absent from the JSON leaves that field null; if a
        // key appears twice, the later value wins.
        var requestId: String? = null
        var requestResult: String? = null
        var unknownSession: String? = null
        var reviewStatus: String? = null
        var riskRating: String? = null
        var errorDetail: String? = null
        var sessionId: String? = null
        var summaryRiskScore: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> requestId = nullableStringAdapter.fromJson(reader)
                1 -> requestResult = nullableStringAdapter.fromJson(reader)
                2 -> unknownSession = nullableStringAdapter.fromJson(reader)
                3 -> reviewStatus = nullableStringAdapter.fromJson(reader)
                4 -> riskRating = nullableStringAdapter.fromJson(reader)
                5 -> errorDetail = nullableStringAdapter.fromJson(reader)
                6 -> sessionId = nullableStringAdapter.fromJson(reader)
                7 -> summaryRiskScore = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value must be consumed, otherwise the next selectName
                    // call would meet a value where it expects a name and fail.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ThreatMetrixResponse(
                requestId = requestId,
                requestResult = requestResult,
                unknownSession = unknownSession,
                reviewStatus = reviewStatus,
                riskRating = riskRating,
                errorDetail = errorDetail,
                sessionId = sessionId,
                summaryRiskScore = summaryRiskScore
        )
    }

    /**
     * A null value fails at once instead of writing JSON null; callers that need null output must
     * wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: ThreatMetrixResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("requestId")
        // Null fields are still passed on here; whether they appear in the output depends on the
        // writer's null-serialising setting.
        nullableStringAdapter.toJson(writer, value_.requestId)
        writer.name("requestResult")
        nullableStringAdapter.toJson(writer, value_.requestResult)
        writer.name("unknownSession")
        nullableStringAdapter.toJson(writer, value_.unknownSession)
        writer.name("reviewStatus")
        nullableStringAdapter.toJson(writer, value_.reviewStatus)
        writer.name("riskRating")
        nullableStringAdapter.toJson(writer, value_.riskRating)
        writer.name("errorDetail")
        nullableStringAdapter.toJson(writer, value_.errorDetail)
        writer.name("sessionId")
        nullableStringAdapter.toJson(writer, value_.sessionId)
        writer.name("summaryRiskScore")
        nullableIntAdapter.toJson(writer, value_.summaryRiskScore)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(" + "ThreatMetrixResponse" + ")"
}
