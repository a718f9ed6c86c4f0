/*
 * No-op callback object that takes a StatementTransaction and does nothing with it when invoked.
 */
package uk.co.alviro.creditcard.accountsummary.composables

import uk.co.alviro.creditcard.core.model.data.StatementTransaction

internal object AccountSummaryScreenPreviewLambda4 : (StatementTransaction) -> Unit {
    override fun invoke(transaction: StatementTransaction) {
    }
}
