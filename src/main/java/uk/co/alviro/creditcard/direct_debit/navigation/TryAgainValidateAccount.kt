/*
 * Retry handler for the error screen: it logs a try-again click, then reruns the supplied
 * account-validation callback without any navigation.
 */
package uk.co.alviro.creditcard.direct_debit.navigation

import analytics.AnalyticsButtonName
import analytics.AnalyticsScreenName
import uk.co.alviro.creditcard.core.utils.analytics.AnalyticConstants.ButtonNames
import uk.co.alviro.creditcard.core.utils.analytics.AnalyticConstants.ScreenNames

private class TryAgainValidateAccount(
    private val logButtonClick: (AnalyticsScreenName, AnalyticsButtonName) -> Unit,
    private val validateAccount: () -> Unit
) : () -> Unit {
    override fun invoke() {
        // Logging comes first, so the click is recorded even if validation throws.
        logButtonClick(ScreenNames.DD_ERROR, ButtonNames.TRY_AGAIN)
        validateAccount()
    }

}
