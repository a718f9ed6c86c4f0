/*
 * Click handler for the guarantee action on the setup screen: it logs the click, then opens the
 * guarantee dialogue route.
 */
package uk.co.alviro.creditcard.direct_debit.navigation

import analytics.AnalyticsButtonName
import analytics.AnalyticsScreenName
import androidx.navigation.NavHostController
import uk.co.alviro.creditcard.core.utils.analytics.AnalyticConstants.ButtonNames
import uk.co.alviro.creditcard.core.utils.analytics.AnalyticConstants.ScreenNames

internal class GuaranteeNavigation(
    private val logButtonClick: (AnalyticsScreenName, AnalyticsButtonName) -> Unit,
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        logButtonClick(ScreenNames.DD_SETUP, ButtonNames.GUARANTEE)
        // The dialogue becomes a new back-stack entry above the setup screen, so popping the stack
        // returns to setup.
        navController.navigate(NavigationStep.GuaranteeDialogueStep.route)
    }

}
