/*
 * Orders statement transactions newest first by swapping the arguments to compareValues on their
 * dates, which reverses their natural ascending order.
 */
package uk.co.alviro.creditcard.feature_transactions.viewmodels

import uk.co.alviro.creditcard.core.model.data.StatementTransaction

class StatementTransactionComparator : Comparator<StatementTransaction> {
    override fun compare(first: StatementTransaction, second: StatementTransaction): Int =
        compareValues(second.date, first.date)
}
