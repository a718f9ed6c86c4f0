/*
 * Click handler for the find-more action on the fixed screen: it logs the click, then opens the
 * recommended dialogue route.
 */
package uk.co.alviro.creditcard.direct_debit.navigation

import analytics.AnalyticsButtonName
import analytics.AnalyticsScreenName
import androidx.navigation.NavHostController
import uk.co.alviro.creditcard.core.utils.analytics.AnalyticConstants.ButtonNames
import uk.co.alviro.creditcard.core.utils.analytics.AnalyticConstants.ScreenNames

internal class FixedFindMoreNavigation(
    private val logButtonClick: (AnalyticsScreenName, AnalyticsButtonName) -> Unit,
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        logButtonClick(ScreenNames.DD_FIXED, ButtonNames.FIND_MORE)
        // navigate pushes a new entry, so popping the back stack later returns to the fixed
        // screen.
        navController.navigate(NavigationStep.RecommendedDialogueStep.route)
    }

}
