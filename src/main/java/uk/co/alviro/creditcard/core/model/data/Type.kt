/*
 * Six-valued enum naming alert kinds; the declaration order fixes each ordinal.
 */
package uk.co.alviro.creditcard.core.model.data

enum class Type {
    PURCHASE_ALERTS,
    SPEND_CAP_ALERTS,
    STATEMENT_ALERTS,
    PAYMENT_DUE_ALERTS,
    MISSED_PAYMENTS_ALERTS,
    OVERLIMIT_ALERT
}
