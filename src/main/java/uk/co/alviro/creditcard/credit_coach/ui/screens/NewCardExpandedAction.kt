/*
 * A no-argument callback that sends onEvent a NewCardExpandedEvent built with the fixed argument 1
 * on every call.
 */
package uk.co.alviro.creditcard.credit_coach.ui.screens

import uk.co.alviro.creditcard.credit_coach.summary.CreditCoachViewModel.ViewEvent

internal class NewCardExpandedAction(
    private val onEvent: (ViewEvent) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onEvent(ViewEvent.NewCardExpandedEvent(1))
    }
}
