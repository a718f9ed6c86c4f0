package uk.co.alviro.creditcard.accountsummary.composables.pay_breakdown

/** The pay breakdown's information dialogs, one for each info icon. */
enum class PayBreakdownDialogType {
    PAYMENT_REQUESTED,
    CONTRACTUAL_MINIMUM_PAYMENT,
    RECOMMENDED_EXTRA_PAYMENT,
    STATEMENT_BALANCE,
    CURRENT_BALANCE,
    INSTALMENT_PLANS,
}
