package uk.co.alviro.android.dataclasses

/**
 * The direct debit amount options, named as the API sends them.
 */
enum class AmountType {
    paymentRequested,
    fixedPayment,
    fullBalance,
    boostedPayment,
    contractualMinimum
}
