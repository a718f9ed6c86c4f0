/*
 * Singleton onEvent lambda that accepts every ViewEvent and ignores it, touching no shared state.
 */
package uk.co.alviro.creditcard.credit_coach.ui.screens

import uk.co.alviro.creditcard.credit_coach.summary.CreditCoachViewModel

internal object ReviewUsTypePreviewEventHandler : (CreditCoachViewModel.ViewEvent) -> Unit {
    override fun invoke(event: CreditCoachViewModel.ViewEvent) {
        // Preview events not processed
    }
}
