/*
 * Sorts statement transactions in the reverse of DateComparisons.compareDates order by swapping
 * its arguments; a null transaction throws.
 */
package uk.co.alviro.creditcard.accountsummary

import util.DateComparisons
import uk.co.alviro.creditcard.core.model.data.StatementTransaction

class TransactionDateComparator: Comparator<StatementTransaction> {
    override fun compare(o1: StatementTransaction?, o2: StatementTransaction?) =
        DateComparisons.compareDates(o2!!.date, o1!!.date)
}
