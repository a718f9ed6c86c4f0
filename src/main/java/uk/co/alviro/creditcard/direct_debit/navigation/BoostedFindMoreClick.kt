/*
 * Handles the boosted screen's find-more button by logging the click, then opening the boosted
 * dialogue step through the nav controller.
 */
package uk.co.alviro.creditcard.direct_debit.navigation

import analytics.AnalyticsButtonName
import analytics.AnalyticsScreenName
import androidx.navigation.NavHostController
import uk.co.alviro.creditcard.core.utils.analytics.AnalyticConstants.ButtonNames
import uk.co.alviro.creditcard.core.utils.analytics.AnalyticConstants.ScreenNames

internal class BoostedFindMoreClick(
    private val logButtonClick: (AnalyticsScreenName, AnalyticsButtonName) -> Unit,
    private val navController: NavHostController,
) : () -> Unit {

    override fun invoke() {
        logButtonClick(ScreenNames.DD_BOOSTED, ButtonNames.FIND_MORE)
        // This is a plain route with no argument, unlike the type info route built in
        // TypeSelectedAction.
        navController.navigate(NavigationStep.BoostedDialogueStep.route)
    }
}
