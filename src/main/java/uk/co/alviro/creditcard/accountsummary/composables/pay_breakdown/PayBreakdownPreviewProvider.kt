/*
 * Feeds Compose previews a two-item sequence, so any preview that takes this provider renders once
 * for each state, in the order listed.
 */
package uk.co.alviro.creditcard.accountsummary.composables.pay_breakdown

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import uk.co.alviro.creditcard.accountsummary.pay_breakdown.PayBreakdownState

/** The pay breakdown's preview states: loading, and loaded. */
class PayBreakdownPreviewProvider : PreviewParameterProvider<PayBreakdownState> {
    override val values = sequenceOf(PayBreakdownState(loading = true), PayBreakdownState(isEverythingLoaded = true))
}
