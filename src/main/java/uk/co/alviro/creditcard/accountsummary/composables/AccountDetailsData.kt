/*
 * Holds account amounts already formatted as strings, plus display flags; every field has a
 * default, so a no-argument instance shows formatted zero amounts.
 */
package uk.co.alviro.creditcard.accountsummary.composables

import uk.co.alviro.creditcard.core.utils.formatCurrency

data class AccountDetailsData(
    val availableToSpend: String = 0.0.formatCurrency(),
    val currentBalance: String = 0.0.formatCurrency(),
    val creditLimit: String = 0.0.formatCurrency(),
    val hideMarketingImage: Boolean = false,
    val balancePercentage: Float = 0f,
    val hasNoBalanceDue: Boolean = false,
)
