package uk.co.alviro.creditcard.graphql.directdebit.type

/** The schema's outcomes of a direct-debit set-up, as the GraphQL code generator writes an enum. */
enum class DirectDebitStatusKey(val rawValue: String) {
    SUCCESS_WITHIN_PAYMENT_CYCLE("SUCCESS_WITHIN_PAYMENT_CYCLE"),
    SUCCESS_OUTSIDE_PAYMENT_CYCLE("SUCCESS_OUTSIDE_PAYMENT_CYCLE"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        /** A value the schema does not know reads as UNKNOWN__. */
        fun safeValueOf(rawValue: String): DirectDebitStatusKey = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
