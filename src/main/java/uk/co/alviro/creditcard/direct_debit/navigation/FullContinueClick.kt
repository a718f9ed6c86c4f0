/*
 * Handles the full screen's continue button by logging the click under the full screen name, then
 * navigating to the account details step.
 */
package uk.co.alviro.creditcard.direct_debit.navigation

import analytics.AnalyticsButtonName
import analytics.AnalyticsScreenName
import androidx.navigation.NavHostController
import uk.co.alviro.creditcard.core.utils.analytics.AnalyticConstants.ButtonNames
import uk.co.alviro.creditcard.core.utils.analytics.AnalyticConstants.ScreenNames

internal class FullContinueClick(
    private val logButtonClick: (AnalyticsScreenName, AnalyticsButtonName) -> Unit,
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        logButtonClick(ScreenNames.DD_FULL, ButtonNames.CONTINUE)
        // Logging happens before navigating, so the click is logged even if navigating fails.
        navController.navigate(NavigationStep.AccountDetailsStep.route)
    }
}
