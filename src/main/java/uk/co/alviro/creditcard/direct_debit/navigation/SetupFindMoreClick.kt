/*
 * Handles the setup screen's find-more button by logging the click under the setup screen name,
 * then opening the Cmp dialogue step.
 */
package uk.co.alviro.creditcard.direct_debit.navigation

import analytics.AnalyticsButtonName
import analytics.AnalyticsScreenName
import androidx.navigation.NavHostController
import uk.co.alviro.creditcard.core.utils.analytics.AnalyticConstants.ButtonNames
import uk.co.alviro.creditcard.core.utils.analytics.AnalyticConstants.ScreenNames

internal class SetupFindMoreClick(
    private val logButtonClick: (AnalyticsScreenName, AnalyticsButtonName) -> Unit,
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        logButtonClick(ScreenNames.DD_SETUP, ButtonNames.FIND_MORE)
        // ContractualMinFindMoreClick opens this same step, so only the logged screen name tells
        // the two apart.
        navController.navigate(NavigationStep.CmpDialogueStep.route)
    }
}
