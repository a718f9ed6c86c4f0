/*
 * Turns a statement group's figures into the localised strings its breakdown shows, choosing
 * labels and amounts by whether the group is the current month. Current-month groups show
 * confirmed and pending totals, and past groups show fees and balance. All strings are computed
 * once at construction, so later changes to the group's var fields are not reflected.
 */
package uk.co.alviro.creditcard.feature_transactions.model

import android.content.Context
import androidx.annotation.StringRes
import uk.co.alviro.creditcard.core.utils.formatCurrency
import uk.co.alviro.creditcard.feature_transactions.Strings

data class StatementBreakdownInfo(
    private val groupData: TransactionGroupData,
    private val context: Context
) {
    @StringRes
    private val amountLabelRes = if (groupData.isCurrentMonth) {
        Strings.confirmedTransactionsLabel
    } else {
        Strings.transactionsFeesLabel
    }

    /**
     * A null amount becomes an empty string inside the label, and the label itself is still shown.
     */
    private val amountText = if (groupData.isCurrentMonth) {
        groupData.confirmedTransactions?.formatCurrency() ?: ""
    } else {
        groupData.transactionsFees?.formatCurrency() ?: ""
    }
    val amountDescription: String = context.getString(amountLabelRes, amountText)

    @StringRes
    private val secondaryLabelRes = if (groupData.isCurrentMonth) {
        Strings.pendingTransactionsLabel
    } else {
        Strings.balanceLabel
    }
    private val secondaryAmount = if (groupData.isCurrentMonth) {
        groupData.pendingTransactions?.formatCurrency() ?: ""
    } else {
        groupData.balance?.formatCurrency() ?: ""
    }
    val secondaryDescription = context.getString(secondaryLabelRes, secondaryAmount)

    @StringRes
    private val dueLabelRes = if (groupData.isCurrentMonth) {
        Strings.currentMonthPaymentCreditLabel
    } else {
        Strings.paymentCreditLabel
    }
    private val dueAmount = groupData.paymentCredit?.formatCurrency() ?: ""
    val dueDescription = context.getString(dueLabelRes, dueAmount)

    /**
     * previousBalance is inserted through toString without currency formatting, so 12.5 shows as
     * 12.5. A null previousBalance yields an empty string.
     */
    val feesDescription = groupData.previousBalance?.let { fees ->
        context.getString(Strings.previousBalanceLabel, fees.toString())
    } ?: ""

    /**
     * Only the current-month title carries the formatted totalAmount.
     */
    val title = if (groupData.isCurrentMonth) {
        context.getString(Strings.currentMonthTitle, groupData.totalAmount.formatCurrency()) ?: context.getString(
            Strings.statementTitle
        )
    } else {
        context.getString(Strings.statementTitle)
    }
}
