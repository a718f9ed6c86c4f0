/*
 * Handles the ContractualMin screen's continue button by logging the click under its own screen
 * name, then navigating to the account details step.
 */
package uk.co.alviro.creditcard.direct_debit.navigation

import analytics.AnalyticsButtonName
import analytics.AnalyticsScreenName
import androidx.navigation.NavHostController
import uk.co.alviro.creditcard.core.utils.analytics.AnalyticConstants.ButtonNames
import uk.co.alviro.creditcard.core.utils.analytics.AnalyticConstants.ScreenNames

internal class ContractualMinContinueClick(
    private val logButtonClick: (AnalyticsScreenName, AnalyticsButtonName) -> Unit,
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        logButtonClick(ScreenNames.DD_CONTRACTUAL_MIN, ButtonNames.CONTINUE)
        // This is the same step that the boosted, full and requested continue handlers reach.
        navController.navigate(NavigationStep.AccountDetailsStep.route)
    }
}
