package uk.co.alviro.creditcard.graphql.interest_relief.type

/** The schema's interest relief status, as the GraphQL code generator writes an enum. */
enum class TorroTraStatusState(val rawValue: String) {
    AVAILABLE("AVAILABLE"),
    INVALID("INVALID"),
    INITIATED("INITIATED"),
    ACCEPTED("ACCEPTED"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        /** A value the schema does not know reads as UNKNOWN__. */
        fun safeValueOf(rawValue: String): TorroTraStatusState =
            values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
