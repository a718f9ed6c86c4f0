/*
 * Click callback that sends NewCardExpandedEvent with the constant 2 to the held onEvent sink on
 * every call.
 */
package uk.co.alviro.creditcard.credit_coach.ui.screens

import uk.co.alviro.creditcard.credit_coach.summary.CreditCoachViewModel

internal class NewCardExpandedTwoHandler(
    private val onEvent: (CreditCoachViewModel.ViewEvent) -> Unit
) : () -> Unit {
    override fun invoke() {
        onEvent(CreditCoachViewModel.ViewEvent.NewCardExpandedEvent(2))
    }
}
