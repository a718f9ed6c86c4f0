/*
 * Credit coach pages, each with a fixed wire name returned by toJson.
 */
package uk.co.alviro.android.dataclasses.creditcoach

enum class CreditCoachPage {
    CREDIT_REPORT, SCORE_SIMULATOR;

    fun toJson(): String = when (this) {
        SCORE_SIMULATOR -> "ScoreSimulator"
        CREDIT_REPORT -> "CreditReport"
    }
}
