/*
 * Packages an offer click as a no-argument function object that a clickable modifier can call.
 */
package uk.co.alviro.creditcard.feature_transactions.ui.composable.transactions

import android.content.Context
import uk.co.alviro.android.dataclasses.Offer
import uk.co.alviro.creditcard.feature_transactions.viewmodels.TransactionsListComposeViewModel

internal class EngagementClickAction(
    private val viewModel: TransactionsListComposeViewModel,
    private val context: Context,
    private val offer: Offer
) : () -> Unit {
    /**
     * Each call passes the same captured context and offer to the view model.
     */
    override fun invoke() = viewModel.onEngagementClicked(context, offer)
}
