/*
 * Lists five direct debit types as plain enum constants without any attached data.
 */
package uk.co.alviro.creditcard.core.model

enum class DirectDebitTypes {
    PaymentRequested,
    FixedPayment,
    FullBalance,
    BoostedPayment,
    ContractualMinimum
}
