/*
 * Integer creditScore, nullable lastCreditScore, reportDate string and a list of
 * CreditCoachScoreReasonCodes, mapped to JSON by Moshi.
 */
package uk.co.alviro.android.dataclasses.creditcoach

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreditCoachCreditSummaryResponse(
    val creditScore: Int,
    val lastCreditScore: Int?,
    val reportDate: String,
    val scoreReasonCodes: List<CreditCoachScoreReasonCodes>,
)
