/*
 * Singleton event sink whose invoke takes any ViewEvent and returns at once, with no effect.
 */
package uk.co.alviro.creditcard.credit_coach.ui.screens

import uk.co.alviro.creditcard.credit_coach.summary.CreditCoachViewModel

internal object NotUpToDateTypePreviewEventHandler : (CreditCoachViewModel.ViewEvent) -> Unit {
    override fun invoke(event: CreditCoachViewModel.ViewEvent) {
        // Preview events not processed
    }
}
