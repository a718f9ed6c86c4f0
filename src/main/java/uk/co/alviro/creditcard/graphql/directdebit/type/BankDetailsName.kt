package uk.co.alviro.creditcard.graphql.directdebit.type

/** The schema's bank details a direct debit carries, as the GraphQL code generator writes an enum. */
enum class BankDetailsName(val rawValue: String) {
    SORT_CODE("SORT_CODE"),
    ACCOUNT_NUMBER("ACCOUNT_NUMBER"),
    UNKNOWN__("UNKNOWN__"),
}
