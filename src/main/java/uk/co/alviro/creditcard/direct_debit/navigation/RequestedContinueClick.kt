/*
 * Handles the requested screen's continue button by logging the click under the requested screen
 * name, then navigating to the account details step.
 */
package uk.co.alviro.creditcard.direct_debit.navigation

import analytics.AnalyticsButtonName
import analytics.AnalyticsScreenName
import androidx.navigation.NavHostController
import uk.co.alviro.creditcard.core.utils.analytics.AnalyticConstants.ButtonNames
import uk.co.alviro.creditcard.core.utils.analytics.AnalyticConstants.ScreenNames

internal class RequestedContinueClick(
    private val logButtonClick: (AnalyticsScreenName, AnalyticsButtonName) -> Unit,
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        logButtonClick(ScreenNames.DD_REQUESTED, ButtonNames.CONTINUE)
        // The boosted, ContractualMin and full continue handlers also go to this step.
        navController.navigate(NavigationStep.AccountDetailsStep.route)
    }
}
