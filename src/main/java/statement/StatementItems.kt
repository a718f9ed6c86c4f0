/*
 * Turns statement data into flat lists of TransactionListItem rows whose last argument codes the
 * row kind: 0 for section headers, 1 for transaction rows and 2 for summary rows. buildListItems
 * splits unstatemented transactions into pending and non-pending groups. It can put a totals row
 * first from addTotals, then a pending section, then non-pending rows under date headers.
 * groupByDate gives statement transactions date headers alone, and buildStatementHeader yields one
 * summary row for a statement period. All string dates go through parseDate, and every ordering
 * comes from the three comparators.
 */
package statement

import accounts.model.StatementSummary
import helpers.ResourcesHelper
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.format.DateTimeParseException
import java.time.temporal.ChronoUnit
import uk.co.alviro.android.dataclasses.TransactionCategory
import uk.co.alviro.creditcard.core.model.data.StatementDateInfo
import uk.co.alviro.creditcard.core.model.data.StatementTransaction
import uk.co.alviro.creditcard.core.utils.DateFormatter
import uk.co.alviro.creditcard.feature_transactions.Strings
import uk.co.alviro.creditcard.feature_transactions.model.TransactionGroupData
import uk.co.alviro.creditcard.feature_transactions.model.TransactionListItem
import uk.co.alviro.creditcard.feature_transactions.model.TransactionsItems
import util.DateComparisons

internal object StatementItems {

    // Falls back to 1970-01-01 when the date is neither a plain date nor an offset date-time
    private fun parseDate(s: String): LocalDate = try {
        // An offset date-time keeps the calendar date in its own offset and is not converted to
        // the device time zone.
        LocalDate.parse(s)
    } catch (_: DateTimeParseException) {
        try {
            OffsetDateTime.parse(s).toLocalDate()
        } catch (_: DateTimeParseException) {
            LocalDate.of(1970, 1, 1)
        }
    }

    fun addTotals(pendingTotal: Double, confirmedTotal: Double, resourcesHelper: ResourcesHelper, itemList: MutableList<TransactionListItem>) {
        // The first amount is the sum of both totals, for example pending 12.5 plus confirmed 40.0
        // gives 52.5, while the two parts are also passed separately.
        val groupData = TransactionGroupData(pendingTotal.plus(confirmedTotal), resourcesHelper.getString(Strings.totalsTitle), confirmedTotal, pendingTotal, true, null, null, null, null)
        // Appends rather than returns, so the caller's list decides where the totals row lands.
        itemList.add(TransactionListItem(TransactionsItems(transactionsData = null, transactionGroupData = groupData), resourcesHelper.getString(Strings.totalsHeader), 2))
    }

    fun buildStatementHeader(resourcesHelper: ResourcesHelper, statementDateInfo: StatementDateInfo, monthOverview: StatementSummary): List<TransactionListItem> {
        val itemList = mutableListOf<TransactionListItem>()
        val date = resourcesHelper.getFormattedString(Strings.statementPeriod, statementDateInfo.startDateDayMonth, statementDateInfo.statementDateDayMonth)
        // The period text built from the start and statement day-month serves both as the summary
        // title and as the row's header key.
        val groupData = TransactionGroupData(monthOverview.newTransactionsAndCharges, date, null, null, false, monthOverview.newTransactionsAndCharges, monthOverview.previousStatementBalance, monthOverview.statementBalance, monthOverview.negatedPaymentsAndCredits)
        itemList.add(TransactionListItem(TransactionsItems(transactionsData = null, transactionGroupData = groupData), date, 2))
        return itemList
    }

    /**
     * Adds a header whenever the parsed date differs from the previous row's, so input must
     * already be grouped by date: dates A, A, B, A give header A, two rows, header B, one row,
     * then a second header A.
     */
    fun groupByDate(listTransaction: List<StatementTransaction>): List<TransactionListItem> {
        val itemList = mutableListOf<TransactionListItem>()
        var lastDate: LocalDate? = null
        listTransaction.forEach { transaction ->
            val transactionDate = parseDate(transaction.date)
            if (lastDate != transactionDate) {
                itemList.add(TransactionListItem(null, DateFormatter.formatDate(transactionDate), 0))
                lastDate = transactionDate;
            }
            itemList.add(TransactionListItem(TransactionsItems(transactionsData = transaction, transactionGroupData = null), DateFormatter.formatDate(transactionDate), 1))
        }

        return itemList
    }

    fun buildListItems(resourcesHelper: ResourcesHelper, unStatementedTransactions: List<StatementTransaction>, hideTotals: Boolean): List<TransactionListItem> {

        val itemList = mutableListOf<TransactionListItem>()

        // Empty input returns an empty list, with no totals row even when hideTotals is false.
        if (unStatementedTransactions.isEmpty()) {
            return itemList
        }

        //sort pending date > date
        val sortedPending = unStatementedTransactions.filter { t -> t.category == TransactionCategory.PENDING }.sortedWith(PendingDateComparator())
        var pendingTotal = 0.0
        // Only positive pending amounts count: 10, -3 and 5 give 15.
        sortedPending.forEach { pendingTotal += if (it.amount > 0) (it.amount) else 0.0 }
        //sort Transaction + Fees date > date
        val sortedTransactionFees = unStatementedTransactions.filter { t -> t.category == TransactionCategory.TRANSACTION || t.category == TransactionCategory.FEE }.sortedWith(TransactionFeeDateComparator())
        var confirmedTotal = 0.0
        // Negative TRANSACTION and FEE amounts reduce the total: 20 and -5 give 15.
        sortedTransactionFees.forEach { confirmedTotal += it.amount }
        //sort confirmed date > date
        val sortedConfirmed = unStatementedTransactions.filter { t -> t.category != TransactionCategory.PENDING }.sortedWith(PostedDateComparator())

        // Every transaction lands in either sortedPending or sortedConfirmed, and the input is
        // non-empty here, so the totals row appears exactly when hideTotals is false.
        if (hideTotals.not() && (sortedTransactionFees.isNotEmpty() || sortedPending.isNotEmpty() || sortedConfirmed.isNotEmpty())) {
            addTotals(pendingTotal, confirmedTotal, resourcesHelper, itemList)
        }

        if (sortedPending.isNotEmpty()) {
            // Pending rows come before any dated rows and all use the pending label as their
            // header key.
            val date = resourcesHelper.getString(Strings.pending)
            itemList.add(TransactionListItem(null, date, 0))
            sortedPending.forEach { transaction ->
                itemList.add(TransactionListItem(TransactionsItems(transactionsData = transaction, transactionGroupData = null), date, 1))
            }
        }

        // Holds the last emitted header text, so a new header appears only when the label changes.
        var date: String? = null
        sortedConfirmed.forEach { transaction ->
            val transactionDate = parseDate(transaction.date)

            // Labels depend on the device date at build time, so a list rebuilt the next day shows
            // a formatted date where it showed Today.
            val today = LocalDate.now()
            val yesterday = today.minus(1, ChronoUnit.DAYS)
            var transactionHeader = if (transactionDate == today) {
                resourcesHelper.getString(Strings.today)
            } else {
                if (transactionDate == yesterday) {
                    resourcesHelper.getString(Strings.yesterday)
                } else {
                    DateFormatter.formatDate(transactionDate)
                }
            }

            // Compares header text rather than dates: rows dated today, today and three days ago
            // give a Today header with two rows, then a formatted-date header with one row.
            if (transactionHeader != date) {
                itemList.add(TransactionListItem(null, transactionHeader, 0))
                date = transactionHeader
            }
            itemList.add(TransactionListItem(TransactionsItems(transactionsData = transaction, transactionGroupData = null), transactionHeader, 1))
        }

        return itemList
    }

    /**
     * Swaps the arguments, so the order is the reverse of DateComparisons.compareValues on (first,
     * second); used for the non-pending rows.
     */
    private class PostedDateComparator : Comparator<StatementTransaction> {
        override fun compare(obj1: StatementTransaction, obj2: StatementTransaction): Int {
            return DateComparisons.compareValues(obj2.date, obj1.date)
        }
    }
    /**
     * Same reversed comparison as PostedDateComparator, used only for the rows that feed
     * confirmedTotal.
     */
    private class TransactionFeeDateComparator : Comparator<StatementTransaction> {
        override fun compare(obj1: StatementTransaction, obj2: StatementTransaction): Int {
            return DateComparisons.compareValues(obj2.date, obj1.date)
        }
    }
    /**
     * Same reversed comparison again, ordering the pending section.
     */
    private class PendingDateComparator : Comparator<StatementTransaction> {
        override fun compare(obj1: StatementTransaction, obj2: StatementTransaction): Int {
            return DateComparisons.compareValues(obj2.date, obj1.date)
        }
    }
}
