/*
 * Binds one unexpired card to the selection callback. Invoking it passes that bound card back.
 */
package uk.co.alviro.creditcard.payments.ui.screens

import uk.co.alviro.android.dataclasses.SavedCard

internal class SelectValidCardAction(
    private val onCardSelected: (SavedCard) -> Unit,
    private val card: SavedCard
) : () -> Unit {
    override operator fun invoke() = onCardSelected(card)
}
