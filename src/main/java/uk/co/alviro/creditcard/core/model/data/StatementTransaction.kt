/*
 * Wraps a Transaction for statement display and exposes its fields through getters that read the
 * wrapped object on each access. type maps the transaction category to an int code, and the date
 * and CO2 getters format the raw values on demand.
 */
package uk.co.alviro.creditcard.core.model.data

import uk.co.alviro.android.dataclasses.EnrichedData
import uk.co.alviro.android.dataclasses.Transaction
import uk.co.alviro.android.dataclasses.TransactionCategory
import uk.co.alviro.creditcard.core.utils.AmountFormatter
import uk.co.alviro.creditcard.core.utils.DateFormatter
import java.io.Serializable

class StatementTransaction(private val transaction: Transaction): Serializable {

    /**
     * Maps each category to a code; for example, FEE gives 0 and CREDIT gives 1. Any other
     * category falls through to TYPE_UNKNOWN (-1).
     */
    val type: Int
        get() = when(transaction.category) {
            TransactionCategory.CREDIT -> TYPE_CREDIT
            TransactionCategory.FEE -> TYPE_FEE
            TransactionCategory.TRANSACTION -> TYPE_TRANSACTION
            TransactionCategory.PENDING -> TYPE_PENDING
            TransactionCategory.MEMO -> TYPE_MEMO
            else -> TYPE_UNKNOWN
        }

    val refNo: String?
        get() = transaction.referenceNbr

    val description: String
        get() = transaction.description

    val postDate: String?
        get() = transaction.postDate

    val amount: Double
        get() = transaction.amount

    val enrichedTransaction: EnrichedData?
        get() = transaction.enriched

    /**
     * Null when the transaction has no CO2 figure; otherwise the figure is passed to
     * AmountFormatter with 1.
     */
    val CO2Kg: String?
        get() = transaction.co2Kg?.let { AmountFormatter.format(it, 1) }

    // date (effectiveDate) of Transaction
    val date: String
        get() = transaction.effectiveDate

    // Date (to Date In EEE, dd MMM)
    val dateWithDayMonth: String
        get() = DateFormatter.formatTransactionDate(transaction.effectiveDate, "EEE, dd MMM")

    /**
     * Read once at construction, unlike the getters above, which re-read the transaction each
     * time.
     */
    val category: TransactionCategory = transaction.category

    companion object {
        const val TYPE_CREDIT = 1
        const val TYPE_FEE = 0
        const val TYPE_TRANSACTION = 2
        const val TYPE_PENDING = 3
        const val TYPE_MEMO = 4
        const val TYPE_UNKNOWN = -1
    }
}
