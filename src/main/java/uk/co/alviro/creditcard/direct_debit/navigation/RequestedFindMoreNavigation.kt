/*
 * Click handler for the find-more action on the requested screen: it logs the click, then opens
 * the route held by CmpDialogueStep.
 */
package uk.co.alviro.creditcard.direct_debit.navigation

import analytics.AnalyticsButtonName
import analytics.AnalyticsScreenName
import androidx.navigation.NavHostController
import uk.co.alviro.creditcard.core.utils.analytics.AnalyticConstants.ButtonNames
import uk.co.alviro.creditcard.core.utils.analytics.AnalyticConstants.ScreenNames

internal class RequestedFindMoreNavigation(
    private val logButtonClick: (AnalyticsScreenName, AnalyticsButtonName) -> Unit,
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        logButtonClick(ScreenNames.DD_REQUESTED, ButtonNames.FIND_MORE)
        // This pushes a new entry, so popping the back stack later returns to the requested
        // screen.
        navController.navigate(NavigationStep.CmpDialogueStep.route)
    }

}
