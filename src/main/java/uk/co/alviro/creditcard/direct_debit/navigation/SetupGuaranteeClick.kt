/*
 * Handles the setup screen's guarantee button by logging a guarantee click for the setup screen,
 * then opening the guarantee dialogue step.
 */
package uk.co.alviro.creditcard.direct_debit.navigation

import analytics.AnalyticsButtonName
import analytics.AnalyticsScreenName
import androidx.navigation.NavHostController
import uk.co.alviro.creditcard.core.utils.analytics.AnalyticConstants.ButtonNames
import uk.co.alviro.creditcard.core.utils.analytics.AnalyticConstants.ScreenNames

internal class SetupGuaranteeClick(
    private val logButtonClick: (AnalyticsScreenName, AnalyticsButtonName) -> Unit,
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        logButtonClick(ScreenNames.DD_SETUP, ButtonNames.GUARANTEE)
        // This is the only handler here that leads to the guarantee dialogue step.
        navController.navigate(NavigationStep.GuaranteeDialogueStep.route)
    }
}
