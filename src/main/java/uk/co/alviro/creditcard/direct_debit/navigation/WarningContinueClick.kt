/*
 * Handles the warning screen's continue button by logging the click under the warning screen name,
 * then leaving the flow through the exit callback.
 */
package uk.co.alviro.creditcard.direct_debit.navigation

import analytics.AnalyticsButtonName
import analytics.AnalyticsScreenName
import uk.co.alviro.creditcard.core.utils.analytics.AnalyticConstants.ButtonNames
import uk.co.alviro.creditcard.core.utils.analytics.AnalyticConstants.ScreenNames

internal class WarningContinueClick(
    private val logButtonClick: (AnalyticsScreenName, AnalyticsButtonName) -> Unit,
    private val onExitSuccess: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        logButtonClick(ScreenNames.DD_WARNING, ButtonNames.CONTINUE)
        // The exit callback runs only after the click has been logged.
        onExitSuccess()
    }
}
