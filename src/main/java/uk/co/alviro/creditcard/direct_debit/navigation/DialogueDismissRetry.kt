/*
 * Handles dismissal of an error dialogue by calling the supplied dismiss handler and then choosing
 * a recovery path from the screen state's validation flag. Each path logs a try-again click, but
 * against a different screen name.
 */
package uk.co.alviro.creditcard.direct_debit.navigation

import analytics.AnalyticsButtonName
import analytics.AnalyticsScreenName
import androidx.navigation.NavHostController
import uk.co.alviro.creditcard.core.utils.analytics.AnalyticConstants.ButtonNames
import uk.co.alviro.creditcard.core.utils.analytics.AnalyticConstants.ScreenNames
import uk.co.alviro.creditcard.direct_debit.ui.DirectDebitScreenState

internal class DialogueDismissRetry(
    private val onDialogueDismiss: () -> Unit,
    private val state: DirectDebitScreenState,
    private val logButtonClick: (AnalyticsScreenName, AnalyticsButtonName) -> Unit,
    private val navController: NavHostController,
    private val setUpDirectDebit: () -> Unit
) : () -> Unit {
    override fun invoke() {
        // This runs before the branch, so the dismiss handler fires on both paths.
        onDialogueDismiss()
        // An invalid bank account goes back to the previous screen; other errors retry the setup.
        if (state.hasValidationError) {
            logButtonClick(ScreenNames.DD_INVALID_BANK_ACCOUNT, ButtonNames.TRY_AGAIN)
            // Only pops the back stack here; setUpDirectDebit is not called on this path.
            navController.popBackStack()
        } else {
            logButtonClick(ScreenNames.DD_ERROR, ButtonNames.TRY_AGAIN)
            setUpDirectDebit()
        }
    }

}
