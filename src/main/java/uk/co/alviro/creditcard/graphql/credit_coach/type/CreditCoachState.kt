package uk.co.alviro.creditcard.graphql.credit_coach.type

/**
 * The schema's credit coach state, as the GraphQL code generator writes an enum. The schema's
 * values are in no file (no document or caller names one), so it holds UNKNOWN__ alone.
 */
enum class CreditCoachState(val rawValue: String) {
    UNKNOWN__("UNKNOWN__");

    companion object {
        /** A value the schema does not know reads as UNKNOWN__. */
        fun safeValueOf(rawValue: String): CreditCoachState =
            values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
