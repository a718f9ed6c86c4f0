/*
 * Handles the boosted screen's continue button by logging the click under the boosted screen name,
 * then navigating to the account details step.
 */
package uk.co.alviro.creditcard.direct_debit.navigation

import analytics.AnalyticsButtonName
import analytics.AnalyticsScreenName
import androidx.navigation.NavHostController
import uk.co.alviro.creditcard.core.utils.analytics.AnalyticConstants.ButtonNames
import uk.co.alviro.creditcard.core.utils.analytics.AnalyticConstants.ScreenNames

internal class BoostedContinueClick(
    private val logButtonClick: (AnalyticsScreenName, AnalyticsButtonName) -> Unit,
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        logButtonClick(ScreenNames.DD_BOOSTED, ButtonNames.CONTINUE)
        // Logging happens before navigating; the ContractualMin, full and requested continue
        // handlers go to this same step.
        navController.navigate(NavigationStep.AccountDetailsStep.route)
    }
}
