package uk.co.alviro.creditcard.interest_relief.model

/**
 * Where the customer's interest relief offer stands: INITIALISED before it is asked for, UNKNOWN
 * when the answer could not be read.
 */
enum class TorroTraStatus {
    INITIALISED,
    AVAILABLE,
    INVALID,
    INITIATED,
    ACCEPTED,
    UNKNOWN,
}
