/*
 * Holds one statement group's totals and its month flag. Its nullable amounts show as empty text
 * when absent.
 */
package uk.co.alviro.creditcard.feature_transactions.model

data class TransactionGroupData(
    var totalAmount: Double,
    var groupDate: String,
    var confirmedTransactions: Double?,
    var pendingTransactions: Double?,
    var isCurrentMonth: Boolean,
    var transactionsFees: Double?,
    var balance: Double?,
    var previousBalance: Double?,
    var paymentCredit: Double?
)
