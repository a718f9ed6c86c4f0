package uk.co.alviro.creditcard.graphql.card_name_options.type

/** The schema's embossed-name option keys, as the GraphQL code generator writes an enum. */
enum class NameOptionKey(val rawValue: String) {
    SHORT_SHORT("SHORT_SHORT"),
    LONG_SHORT("LONG_SHORT"),
    SHORT_LONG("SHORT_LONG"),
    LONG_LONG("LONG_LONG"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        /** A value the schema does not know reads as UNKNOWN__. */
        fun safeValueOf(rawValue: String): NameOptionKey = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
