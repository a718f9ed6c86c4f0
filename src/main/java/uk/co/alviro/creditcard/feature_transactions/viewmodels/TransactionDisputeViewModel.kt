/*
 * Starts a transaction dispute. It builds a dispute-reason URL from the remote-config base URL and
 * the transaction, logs an analytics event, and opens that URL in the in-app web view with an auth
 * flag set. The help centre link goes through the navigator's openUrl, using the remote-config
 * help URL.
 */
package uk.co.alviro.creditcard.feature_transactions.viewmodels

import android.content.Context
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import uk.co.alviro.creditcard.core.model.data.StatementTransaction
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel
import uk.co.alviro.creditcard.feature_transactions.Strings
import uk.co.alviro.creditcard.navigation.AppNavigator
import helpers.ResourcesHelper
import analytics.Analytics
import permission.RemoteConfig
import app.transactions.TransactionsUtils

class TransactionDisputeViewModel(
    private val analytics: Analytics,
    private val resourcesHelper: ResourcesHelper,
    private val remoteConfig: RemoteConfig,
    private val appNavigator: AppNavigator
) : BaseViewModel() {

    private fun buildDisputeUrl(transaction: StatementTransaction): String {
        return TransactionsUtils.buildDisputeReasonUrl(
            remoteConfig.getBaseUrl(),
            transaction
        )
    }

    fun onRaiseDisputeClick(context: Context, transaction: StatementTransaction) {
        // The work runs in viewModelScope, so if the view model is cleared before the coroutine
        // starts, no web view opens. The URL is built before the event is tracked.
        viewModelScope.launch {
            val disputeReasonUrl = buildDisputeUrl(transaction)
            analytics.trackEvent("transaction", "dispute")
            openWebView(
                context = context,
                url = disputeReasonUrl
            )
        }
    }

    fun openHelpCentre(context: Context) {
        val url = remoteConfig.buildUrl("help")
        appNavigator.openUrl(context, url)
    }

    /**
     * The "EXTRA_REQUIRES_AUTH" flag set to true is what sets this bundle apart from the web view
     * bundle in the transaction actions view model.
     */
    fun openWebView(context: Context, url: String) {
        val bundle = bundleOf(
            "url" to url,
            "title" to resourcesHelper.getString(Strings.disputeWebViewTitle),
            "EXTRA_REQUIRES_AUTH" to true
        )

        appNavigator.navigateTo(
            context = context,
            destination = AppNavigator.Destination.INTERNAL_WEBVIEW_ACTIVITY,
            bundle = bundle
        )
    }
}
