/*
 * Sorts statement dates in descending date order, so index 0 of a sorted list is the most recent
 * statement.
 */
package uk.co.alviro.creditcard.feature_transactions.viewmodels

import uk.co.alviro.creditcard.core.model.data.StatementDateInfo

class StatementDateComparator : Comparator<StatementDateInfo> {
    override fun compare(first: StatementDateInfo, second: StatementDateInfo): Int =
        compareValues(second.date, first.date)
}
