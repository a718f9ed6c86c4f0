/*
 * A Boolean callback that reports a WhatStateChangeEvent to onEvent, with its flag taken from the
 * captured screen state.
 */
package uk.co.alviro.creditcard.credit_coach.ui.screens

import uk.co.alviro.creditcard.credit_coach.models.CreditCoachScreenState
import uk.co.alviro.creditcard.credit_coach.summary.CreditCoachViewModel.ViewEvent

private class WhatStateChangeAction(
    private val onEvent: (ViewEvent) -> Unit,
    private val state: CreditCoachScreenState,
) : (Boolean) -> Unit {
    override fun invoke(
        isChecked: Boolean,
    ) {
        // The flag depends only on selectedCardId: 2 gives true and 1 gives false.
        val isNewCard = state.selectedCardId != 1
        onEvent(ViewEvent.WhatStateChangeEvent(isNewCard))
    }
}
