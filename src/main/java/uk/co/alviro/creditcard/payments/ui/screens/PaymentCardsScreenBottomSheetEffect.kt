/*
 * Turns the edit flag in the screen state into a suspending show or hide call on the modal bottom
 * sheet; any value other than true hides it.
 */
package uk.co.alviro.creditcard.payments.ui.screens

import androidx.compose.material.ModalBottomSheetState
import uk.co.alviro.creditcard.payments.models.PaymentsScreenState

suspend fun PaymentCardsScreenBottomSheetEffect(
    state: PaymentsScreenState,
    bottomSheet: ModalBottomSheetState,
) = when (state.showingEditBottomSheet) {
    true -> bottomSheet.show()
    else -> bottomSheet.hide()
}
