/*
 * Carries a payment amount and currency, both kept as strings.
 */
package accounts.model

data class CreatePaymentPayload(
    val amount: String,
    val currency: String
)
