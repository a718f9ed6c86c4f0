/*
 * Handles the success screen's continue button by logging the click, then leaving the flow through
 * the caller's exit callback instead of navigating within the graph.
 */
package uk.co.alviro.creditcard.direct_debit.navigation

import analytics.AnalyticsButtonName
import analytics.AnalyticsScreenName
import uk.co.alviro.creditcard.core.utils.analytics.AnalyticConstants.ButtonNames
import uk.co.alviro.creditcard.core.utils.analytics.AnalyticConstants.ScreenNames

internal class SuccessContinueClick(
    private val logButtonClick: (AnalyticsScreenName, AnalyticsButtonName) -> Unit,
    private val onExitSuccess: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        logButtonClick(ScreenNames.DD_SUCCESS, ButtonNames.CONTINUE)
        // The exit callback runs only after the click has been logged.
        onExitSuccess()
    }
}
