package uk.co.alviro.creditcard.graphql.core.type

/**
 * The schema's mark state, as the GraphQL code generator writes an enum. The schema's values are in
 * no file (no document or caller names one), so every value reads as UNKNOWN__.
 */
enum class MarkState(val rawValue: String) {
    UNKNOWN__("UNKNOWN__");

    companion object {
        /** A value the schema does not know reads as UNKNOWN__. */
        fun safeValueOf(rawValue: String): MarkState =
            values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
