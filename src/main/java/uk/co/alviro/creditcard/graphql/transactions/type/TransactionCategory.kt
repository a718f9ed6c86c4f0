package uk.co.alviro.creditcard.graphql.transactions.type

/** The schema's transaction categories; a value the app does not know reads as UNKNOWN__. */
enum class TransactionCategory {
    CREDIT, FEE, MEMO, PENDING, TRANSACTION, UNKNOWN__;

    companion object {
        fun safeValueOf(rawValue: String?): TransactionCategory? =
            rawValue?.let { raw -> values().firstOrNull { it.name == raw } ?: UNKNOWN__ }
    }
}
