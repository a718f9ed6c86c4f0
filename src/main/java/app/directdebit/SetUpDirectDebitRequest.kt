/*
 * Carries bank account, sort code, amount type and other amount for a direct debit setup.
 */
package app.directdebit

import java.math.BigDecimal
import uk.co.alviro.android.dataclasses.AmountType

data class SetUpDirectDebitRequest(
    val bankAccountNumber: String,
    val sortCode: String,
    val amountType: AmountType,
    val otherAmount: BigDecimal,
)
