/*
 * Copies a credit summary response's score, previous score, report date and reason codes into
 * fields when it is constructed.
 */
package accounts.model

import uk.co.alviro.android.dataclasses.creditcoach.CreditCoachCreditSummaryResponse
import uk.co.alviro.android.dataclasses.creditcoach.CreditCoachScoreReasonCodes

class CreditCoachCreditSummary(data: CreditCoachCreditSummaryResponse) {
    val creditScore: Int = data.creditScore

    /**
     * A missing previous score becomes 0.
     */
    val lastCreditScore: Int = data.lastCreditScore ?: 0

    val reportDate: String = data.reportDate

    val scoreReasonCodes: List<CreditCoachScoreReasonCodes> = data.scoreReasonCodes
}
