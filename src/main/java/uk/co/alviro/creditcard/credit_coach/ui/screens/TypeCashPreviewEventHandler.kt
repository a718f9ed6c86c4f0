/*
 * Object implementing the ViewEvent callback type whose invoke does nothing with the event it
 * receives.
 */
package uk.co.alviro.creditcard.credit_coach.ui.screens

import uk.co.alviro.creditcard.credit_coach.summary.CreditCoachViewModel

internal object TypeCashPreviewEventHandler : (CreditCoachViewModel.ViewEvent) -> Unit {
    override fun invoke(event: CreditCoachViewModel.ViewEvent) {
        // Preview events not processed
    }
}
