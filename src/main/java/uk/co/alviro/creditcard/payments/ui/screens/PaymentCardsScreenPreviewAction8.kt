/*
 * A no-op with no parameters, which fits any () -> Unit callback slot.
 */
package uk.co.alviro.creditcard.payments.ui.screens

internal fun PaymentCardsScreenPreviewAction8() {}
