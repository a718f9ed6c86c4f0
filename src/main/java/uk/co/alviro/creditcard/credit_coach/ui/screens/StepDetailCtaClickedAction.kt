/*
 * Each time it is invoked, this callback sends onEvent a StepDetailCtaClickedEvent carrying the
 * Context captured when it was built, and does nothing else.
 */
package uk.co.alviro.creditcard.credit_coach.ui.screens

import android.content.Context
import uk.co.alviro.creditcard.credit_coach.summary.CreditCoachViewModel.ViewEvent

private class StepDetailCtaClickedAction(
    private val onEvent: (ViewEvent) -> Unit,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        onEvent(ViewEvent.StepDetailCtaClickedEvent(context))
    }
}
