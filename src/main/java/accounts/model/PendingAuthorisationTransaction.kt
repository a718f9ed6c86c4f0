/*
 * Immutable record of a transaction awaiting authorisation that holds its value as both Double and
 * Int; only the requestor app URL may be null.
 */
package accounts.model

data class PendingAuthorisationTransaction(
        val id: String,
        val cardLastDigits: String,
        val merchantName: String,
        val transactionValue: Double,
        val transactionValueAsInteger: Int,
        val transactionCurrency: String,
        val transactionDate: String,
        val threeDSRequestorAppUrl: String?
) {
}
