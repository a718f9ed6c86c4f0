/*
 * Toggle callback that turns a Boolean change into a WhyStateChangeEvent sent to the held onEvent.
 */
package uk.co.alviro.creditcard.credit_coach.ui.screens

import uk.co.alviro.creditcard.credit_coach.models.CreditCoachScreenState
import uk.co.alviro.creditcard.credit_coach.summary.CreditCoachViewModel

internal class WhyStateChangeHandler(
    private val onEvent: (CreditCoachViewModel.ViewEvent) -> Unit,
    private val state: CreditCoachScreenState
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        // Ignores checked: when the selected card id is 2 the event carries false, and any other
        // id gives true.
        onEvent(CreditCoachViewModel.ViewEvent.WhyStateChangeEvent(state.getSelectedCardId() != 2))
    }
}
