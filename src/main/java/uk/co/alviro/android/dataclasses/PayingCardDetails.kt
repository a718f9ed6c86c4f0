/*
 * Card details for a payment. Every field defaults to null, so a caller sets only what it needs,
 * for example just cardToken.
 */
package uk.co.alviro.android.dataclasses

data class PayingCardDetails(
    val cardToken: String? = null,
    val cardNumber: String? = null,
    val expiryMonth: String? = null,
    val expiryYear: String? = null,
    val saveCard: Boolean? = null,
    val makeDefault: Boolean? = null,
    val cvv: String? = null
)
