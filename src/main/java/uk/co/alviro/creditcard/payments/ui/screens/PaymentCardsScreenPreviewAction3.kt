/*
 * A no-op that ignores its SavedCard, so it fits a (SavedCard) -> Unit slot.
 */
package uk.co.alviro.creditcard.payments.ui.screens

import uk.co.alviro.android.dataclasses.SavedCard

internal fun PaymentCardsScreenPreviewAction3(it: SavedCard) {}
