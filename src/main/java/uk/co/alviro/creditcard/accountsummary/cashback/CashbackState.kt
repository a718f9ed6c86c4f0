/*
 * Immutable snapshot of the cashback screen; before any load, every flag is false and each amount
 * shows formatCurrency(0.0).
 */
package uk.co.alviro.creditcard.accountsummary.cashback

import uk.co.alviro.creditcard.core.utils.formatCurrency

data class CashbackState(
    val loading: Boolean = false,
    val isEverythingLoaded: Boolean = false,
    val showError: Boolean = false,
    val earnedSinceLastStatement: String = formatCurrency(0.0),
    val carriedOver: String = formatCurrency(0.0),
    val totalCashback: String = formatCurrency(0.0)
)
