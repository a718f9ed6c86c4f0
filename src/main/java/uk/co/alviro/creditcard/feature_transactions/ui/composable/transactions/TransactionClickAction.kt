/*
 * Packages a transaction click as a no-argument function object for a row's onClick.
 */
package uk.co.alviro.creditcard.feature_transactions.ui.composable.transactions

import android.content.Context
import uk.co.alviro.creditcard.core.model.data.StatementTransaction
import uk.co.alviro.creditcard.feature_transactions.viewmodels.TransactionsListComposeViewModel

internal class TransactionClickAction(
    private val viewModel: TransactionsListComposeViewModel,
    private val context: Context,
    private val transaction: StatementTransaction
) : () -> Unit {
    /**
     * Each call passes the captured context and transaction to the view model's
     * onTransactionClicked.
     */
    override fun invoke() = viewModel.onTransactionClicked(context, transaction)
}
