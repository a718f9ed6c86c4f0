/*
 * Holds one immutable snapshot of the breakdown screen, which the view model replaces with copies.
 * Amounts are stored as formatted currency strings that default to zero, and error stays null
 * unless the last load failed.
 */
package uk.co.alviro.creditcard.accountsummary.balance_breakdown

import uk.co.alviro.creditcard.core.utils.formatCurrency

data class BalanceBreakdownState(
    val isLoading: Boolean = false,
    val isEverythingLoaded: Boolean = false,
    val pendingTransactions: String = formatCurrency(.0),
    val currentBalance: String = formatCurrency(.0),
    val pendingPayments: String = formatCurrency(.0),
    val error: ErrorType? = null,
    val totalBalance: String = formatCurrency(.0),
) {

    enum class ErrorType { NO_CONNECTION, GENERAL_ERROR }
}
