/*
 * Presents one StatementTransaction as display values for a details view. Each getter recomputes
 * its value from the wrapped transaction on every read.
 */
package uk.co.alviro.creditcard.feature_transactions.model

import uk.co.alviro.android.dataclasses.EnrichedData
import uk.co.alviro.android.dataclasses.Merchant
import uk.co.alviro.android.dataclasses.TransactionCategory
import uk.co.alviro.creditcard.core.model.data.StatementTransaction
import uk.co.alviro.creditcard.core.utils.DateFormatter
import uk.co.alviro.creditcard.core.utils.formatCurrency

data class TransactionDetailsModelUI(
    val statementTransaction: StatementTransaction
) {

    val formattedAmount: String get() = statementTransaction.amount.formatCurrency()

    val description: String get() = statementTransaction.description

    val type: TransactionCategory get() = statementTransaction.category

    val formattedDate: String
        get() = DateFormatter.formatDate(
            statementTransaction.date,
            "dd MMM yyyy"
        )

    val enrichedData: EnrichedData? get() = statementTransaction.enrichedTransaction

    val merchant: Merchant? get() = statementTransaction.enrichedTransaction?.merchant

    /**
     * A missing post date yields an empty string. Both dates use the dd MMM yyyy pattern.
     */
    val formattedPostDate: String
        get() = statementTransaction.postDate?.let {
            DateFormatter.formatDate(
                it,
                "dd MMM yyyy"
            )
        } ?: ""


    val refNo: String
        get() = statementTransaction.refNo ?: ""

    /**
     * Only strictly negative amounts count as credit, so an amount of 0.0 does not.
     */
    val isCredit: Boolean
        get() = statementTransaction.amount < 0

}
