/*
 * A (ViewEvent) -> Unit singleton that ignores every event it receives and does nothing when
 * called.
 */
package uk.co.alviro.creditcard.credit_coach.ui.screens

import uk.co.alviro.creditcard.credit_coach.summary.CreditCoachViewModel.ViewEvent

internal object ExpandedAccordionPreviewHandler : (ViewEvent) -> Unit {
    override fun invoke(it: ViewEvent) {
        // noop
    }
}
