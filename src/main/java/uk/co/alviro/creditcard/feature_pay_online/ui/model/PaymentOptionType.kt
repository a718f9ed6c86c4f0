/*
 * Lists the kinds of payment option, including OTHER_AMOUNT, which has no display type entry.
 */
package uk.co.alviro.creditcard.feature_pay_online.ui.model

enum class PaymentOptionType {
    STATEMENT,
    BOOSTED,
    REQUESTED,
    CURRENT_BALANCE,
    OTHER_AMOUNT,
}
