/*
 * Payment states, each with a string label, plus a reverse lookup by exact, case-sensitive match.
 */
package uk.co.alviro.creditcard.core.model.data

enum class PaymentStatusEnum(val annotation: String) {
    PENDING(annotation = "PaymentPending"),
    IN_PROGRESS(annotation = "PaymentInProgress"),
    SUCCESS(annotation = "PaymentSuccessful"),
    FAILED(annotation = "PaymentFailed");

    companion object {
        /**
         * An unknown label throws NoSuchElementException.
         */
        fun findByAnnotation(s: String): PaymentStatusEnum =
            PaymentStatusEnum.values().first { it.annotation == s }
    }
}
