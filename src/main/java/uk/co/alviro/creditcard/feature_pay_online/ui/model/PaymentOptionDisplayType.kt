/*
 * Pairs each displayed payment option with a rank, from 50 for CURRENT_BALANCE down to 10 for
 * REQUESTED, and a string resource id for its description.
 */
package uk.co.alviro.creditcard.feature_pay_online.ui.model

import paystrings.PaymentStrings

enum class PaymentOptionDisplayType(
    val rank: Int,
    val descriptionResId: Int,
) {
    CURRENT_BALANCE(50, PaymentStrings.pay_option_description_current_balance),
    STATEMENT(40, PaymentStrings.pay_option_description_statement),
    BOOSTED(30, PaymentStrings.pay_option_description_boosted),
    REQUESTED(10, PaymentStrings.pay_option_description_requested),
}
