/*
 * Holds direct debit account details, where org and logo may be null.
 */
package app.directdebit

import java.math.BigDecimal

data class DirectDebitAccountDetails(
    val boostAmount: BigDecimal,
    val isOwnBrand: Boolean,
    val fullName: String,
    val firstName: String,
    val org: String?,
    val logo: String?
)
