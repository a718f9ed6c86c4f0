/*
 * Declares three named freeze reasons, with no fields or behaviour attached.
 */
package uk.co.alviro.creditcard.bip

enum class FreezeReason {
    USER_FREEZE_CAP_EXCEEDED,
    CREDIT_LIMIT_EXCEEDED,
    PAYMENT_OVERDUE
}
