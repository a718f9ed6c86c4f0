/*
 * Outer reply for a credit summary: a status string plus the summary as its InitialResponse data.
 */
package uk.co.alviro.android.dataclasses.creditcoach

import com.squareup.moshi.JsonClass

import uk.co.alviro.android.dataclasses.InitialResponse

@JsonClass(generateAdapter = true)
data class CreditCoachCreditSummaryWrapper(
    val status: String,
    override val data: CreditCoachCreditSummaryResponse
): InitialResponse
