/*
 * Click callback that holds an onEvent sink and sends the CCSDetailsFaqsEvent object to it on each
 * call.
 */
package uk.co.alviro.creditcard.credit_coach.ui.screens

import uk.co.alviro.creditcard.credit_coach.summary.CreditCoachViewModel

internal class FaqsClickHandler(
    private val onEvent: (CreditCoachViewModel.ViewEvent) -> Unit
) : () -> Unit {
    override fun invoke() {
        onEvent(CreditCoachViewModel.ViewEvent.CCSDetailsFaqsEvent)
    }
}
