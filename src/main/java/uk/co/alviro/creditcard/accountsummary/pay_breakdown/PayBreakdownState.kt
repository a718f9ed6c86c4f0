/*
 * Holds the values shown on the payment breakdown screen. Currency fields start as zero passed
 * through formatCurrency, while the due date, last payment info and statement balance start as
 * empty strings.
 */
package uk.co.alviro.creditcard.accountsummary.pay_breakdown

import uk.co.alviro.creditcard.core.utils.formatCurrency

/**
 * showError is the only var property, so it can be changed in place; every other field changes
 * only through copy().
 */
data class PayBreakdownState(
    var showError: Boolean = false,
    val loading: Boolean = false,
    val isEverythingLoaded: Boolean = false,
    val paymentRequested: String = 0.0.formatCurrency(),
    val contractualMinPayment: String = 0.0.formatCurrency(),
    val recommendedExtraPayment: String = 0.0.formatCurrency(),
    val dueDate: String = "",
    val lastPaymentReceivedInfo: String = "",
    val isDDSetUp: Boolean = false,
    val hasLastPayment: Boolean = false,
    val mostRecentStatementBalance: String = "",
    val currentBalance: String = 0.0.formatCurrency(),
    val isInstalmentsVisible: Boolean = false,
    val hasInstalmentPlan: Boolean = false,
    val isCustomPaymentRequestedTextEnabled: Boolean = false
)
