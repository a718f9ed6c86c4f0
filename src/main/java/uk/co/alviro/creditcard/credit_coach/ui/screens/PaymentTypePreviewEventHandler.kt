/*
 * No-op ViewEvent consumer, an object that can stand in wherever an onEvent lambda is required.
 */
package uk.co.alviro.creditcard.credit_coach.ui.screens

import uk.co.alviro.creditcard.credit_coach.summary.CreditCoachViewModel

internal object PaymentTypePreviewEventHandler : (CreditCoachViewModel.ViewEvent) -> Unit {
    override fun invoke(event: CreditCoachViewModel.ViewEvent) {
        // Preview events not processed
    }
}
