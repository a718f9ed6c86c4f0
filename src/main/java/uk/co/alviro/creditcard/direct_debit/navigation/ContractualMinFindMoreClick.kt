/*
 * Handles the ContractualMin screen's find-more button by logging the click, then opening the Cmp
 * dialogue step.
 */
package uk.co.alviro.creditcard.direct_debit.navigation

import analytics.AnalyticsButtonName
import analytics.AnalyticsScreenName
import androidx.navigation.NavHostController
import uk.co.alviro.creditcard.core.utils.analytics.AnalyticConstants.ButtonNames
import uk.co.alviro.creditcard.core.utils.analytics.AnalyticConstants.ScreenNames

internal class ContractualMinFindMoreClick(
    private val logButtonClick: (AnalyticsScreenName, AnalyticsButtonName) -> Unit,
    private val navController: NavHostController,
) : () -> Unit {

    override fun invoke() {
        logButtonClick(ScreenNames.DD_CONTRACTUAL_MIN, ButtonNames.FIND_MORE)
        // SetupFindMoreClick opens this same dialogue step, but it logs the click under the setup
        // screen name instead.
        navController.navigate(NavigationStep.CmpDialogueStep.route)
    }
}
