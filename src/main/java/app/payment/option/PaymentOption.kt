/*
 * One selectable payment amount: its numeric value, display text, optional display type, selection
 * and enabled flags, and an integer ranking.
 */
package app.payment.option

import uk.co.alviro.creditcard.feature_pay_online.ui.model.PaymentOptionDisplayType

data class PaymentOption(
    val amount: Double,
    val displayAmount: String,
    val description: String,
    val type: PaymentOptionDisplayType?,
    val expandedDescription: String,
    val isSelected: Boolean,
    val isEnabled: Boolean,
    val canShowMoreInfo: Boolean,
    val ranking: Int
)
