/*
 * Singleton onEvent sink that accepts any CreditCoachViewModel.ViewEvent and drops it, leaving
 * state and callers unchanged.
 */
package uk.co.alviro.creditcard.credit_coach.ui.screens

import uk.co.alviro.creditcard.credit_coach.summary.CreditCoachViewModel

internal object CreditEducationTypePreviewEventHandler : (CreditCoachViewModel.ViewEvent) -> Unit {
    override fun invoke(event: CreditCoachViewModel.ViewEvent) {
        // Preview events not processed
    }
}
