/*
 * Bundles a card's number, embossed name, expiry date and interest rate.
 */
package accounts.model

import java.math.BigDecimal
import java.time.LocalDate

data class CardDetails(
    val cardNumber: String,
    val embossedName: String,
    val expiry: LocalDate,
    val interestRate: BigDecimal,
)
