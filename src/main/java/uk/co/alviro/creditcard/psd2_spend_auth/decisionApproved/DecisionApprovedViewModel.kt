/*
 * Drives the approved-decision screen. showTransaction fills a single Compose state from a pending
 * transaction. onEvent routes button events to handlers that log a click and navigate home. The
 * return-to-retailer path also opens the transaction's requestor app URL after navigating home,
 * and it reads that URL from the current state. So showTransaction must run before that event, or
 * the link opened is the empty default.
 */
package uk.co.alviro.creditcard.psd2_spend_auth.decisionApproved

import android.content.Context
import android.content.Intent

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel

import analytics.Analytics
import permission.PermissionsProvider

import uk.co.alviro.creditcard.core.ui.psd2_spend_auth.PSD2TransactionPendingUIModel
import uk.co.alviro.creditcard.core.utils.analytics.AnalyticConstants.ButtonNames
import uk.co.alviro.creditcard.core.utils.analytics.AnalyticConstants.ScreenNames
import uk.co.alviro.creditcard.navigation.AppNavigator

class DecisionApprovedViewModel(
    private val navigator: AppNavigator,
    private val permissionsProvider: PermissionsProvider,
    private val analytics: Analytics,
) : ViewModel() {

    /**
     * The writable state stays private, and the screen reads it only through the read-only uiState
     * view.
     */
    private val mutableUiState = mutableStateOf(DecisionApprovedUiState())
    val uiState: State<DecisionApprovedUiState> = mutableUiState

    private fun navigateHome(context: Context) {
        navigator.navigateTo(context, AppNavigator.Destination.HOME_ACTIVITY)
    }

    private fun onAccountSummaryClicked(context: Context) {
        analytics.logButtonClick(ScreenNames.DECISION_APPROVED, ButtonNames.ACCOUNT_SUMMARY)
        navigateHome(context)
    }

    /**
     * This logs the same button name and navigates the same way as onAccountSummaryClicked, so the
     * two events behave the same.
     */
    private fun onAccountSummaryButtonClicked(context: Context) {
        analytics.logButtonClick(ScreenNames.DECISION_APPROVED, ButtonNames.ACCOUNT_SUMMARY)
        navigateHome(context)
    }

    private fun onReturnToRetailer(context: Context) {
        analytics.logButtonClick(ScreenNames.DECISION_APPROVED, ButtonNames.RETURN_TO_RETAILER)
        // The external link is opened in also, after navigateHome returns, so the home screen is
        // requested before the retailer URL is launched.
        navigateHome(context).also {
            navigator.openExternalLink(
                uiState.value.merchantUrl,
                listOf(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }

    fun showTransaction(transaction: PSD2TransactionPendingUIModel) {
        analytics.logScreenViewForScreen(ScreenNames.DECISION_APPROVED)
        mutableUiState.value = DecisionApprovedUiState(
            merchant = transaction.merchantName,
            merchantUrl = transaction.threeDSRequestorAppUrl,
            merchantRedirectEnabled = permissionsProvider.isTransactionAuthRedirectEnabled() &&

                    transaction.threeDSRequestorAppUrl.isNotEmpty()
        )
    }

    /**
     * Events not matched below fall to the else branch and are ignored.
     */
    fun onEvent(event: DecisionApprovedEvent) {
        when (event) {
            is DecisionApprovedEvent.AccountSummaryButtonClicked -> {
                onAccountSummaryButtonClicked(event.context)
            }

            is DecisionApprovedEvent.AccountSummaryClicked -> {
                onAccountSummaryClicked(event.context)
            }

            is DecisionApprovedEvent.ReturnToRetailer -> {
                onReturnToRetailer(event.context)
            }

            else -> { /** No op **/
            }
        }
    }
}
