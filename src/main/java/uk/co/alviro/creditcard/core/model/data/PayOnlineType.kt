/*
 * Payment kinds, each tied to a string label; findByAnnotation maps a label back to its constant.
 */
package uk.co.alviro.creditcard.core.model.data

enum class PayOnlineType(val annotation: String) {
    STATEMENT(annotation = "statementBalance"),
    BOOSTED(annotation = "boosted"),
    REQUESTED(annotation = "requested"),
    DELTA(annotation = "boostedContractualDelta"),
    CONTRACTUAL(annotation = "contractualMinimum"),
    CURRENT_BALANCE(annotation = "currentBalance");

    companion object {
        /**
         * first throws NoSuchElementException when no label matches.
         */
        fun findByAnnotation(s: String): PayOnlineType =
            PayOnlineType.values().first { it.annotation == s }
    }
}
