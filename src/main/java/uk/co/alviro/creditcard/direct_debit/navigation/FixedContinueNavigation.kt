/*
 * Click handler for the continue action on the fixed screen: it logs the click, then moves forward
 * to the account-details step.
 */
package uk.co.alviro.creditcard.direct_debit.navigation

import analytics.AnalyticsButtonName
import analytics.AnalyticsScreenName
import androidx.navigation.NavHostController
import uk.co.alviro.creditcard.core.utils.analytics.AnalyticConstants.ButtonNames
import uk.co.alviro.creditcard.core.utils.analytics.AnalyticConstants.ScreenNames

internal class FixedContinueNavigation(
    private val logButtonClick: (AnalyticsScreenName, AnalyticsButtonName) -> Unit,
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        // The click is logged first, so it is recorded even if navigate throws for an unknown
        // route.
        logButtonClick(ScreenNames.DD_FIXED, ButtonNames.CONTINUE)
        navController.navigate(NavigationStep.AccountDetailsStep.route)
    }

}
