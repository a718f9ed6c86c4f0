/*
 * Same six kinds and labels as PayOnlineType, but as a separate type; findByAnnotation searches in
 * declared order.
 */
package uk.co.alviro.creditcard.core.model.data

enum class PaymentsType(val annotation: String) {
    STATEMENT(annotation = "statementBalance"),
    BOOSTED(annotation = "boosted"),
    REQUESTED(annotation = "requested"),
    DELTA(annotation = "boostedContractualDelta"),
    CONTRACTUAL(annotation = "contractualMinimum"),
    CURRENT_BALANCE(annotation = "currentBalance");

    companion object {
        /**
         * Throws NoSuchElementException when no label equals s exactly.
         */
        fun findByAnnotation(s: String): PaymentsType =
            PaymentsType.values().first { it.annotation == s }
    }
}
