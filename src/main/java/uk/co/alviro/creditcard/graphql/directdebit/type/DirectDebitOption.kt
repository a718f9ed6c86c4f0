package uk.co.alviro.creditcard.graphql.directdebit.type

/** The schema's direct-debit amount options, as the GraphQL code generator writes an enum. */
enum class DirectDebitOption(val rawValue: String) {
    PAYMENT_REQUESTED("PAYMENT_REQUESTED"),
    FIXED_AMOUNT("FIXED_AMOUNT"),
    FULL_STATEMENT_BALANCE("FULL_STATEMENT_BALANCE"),
    BOOSTED("BOOSTED"),
    CONTRACTUAL_MINIMUM("CONTRACTUAL_MINIMUM"),
    UNKNOWN__("UNKNOWN__"),
}
