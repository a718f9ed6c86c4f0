/*
 * Orders statement dates newest first by passing the second date before the first to
 * compareValues, which reverses natural order.
 */
package uk.co.alviro.creditcard.feature_transactions.viewmodels

import uk.co.alviro.creditcard.core.model.data.StatementDateInfo

class FilterMonthDateComparator : Comparator<StatementDateInfo> {
    override fun compare(first: StatementDateInfo, second: StatementDateInfo): Int =
        compareValues(second.date, first.date)
}
