/*
 * Wraps one AccountDetailsData and presents it as display-ready values: amount fields are divided
 * by 100 into Doubles, missing numbers become 0, most missing flags become false, and status flags
 * map to AccountStatus. Almost every property is a getter that rereads the wrapped data on each
 * access, so it reflects that object's current state. hasUnreadStatements and hasUnreadLetters are
 * instead fixed when the summary is built. Derived checks such as isInCredit and hasCreditRefund
 * build on the converted values rather than on raw fields.
 */
package accounts.model

import uk.co.alviro.android.dataclasses.AccountDetailsData
import uk.co.alviro.android.dataclasses.AccountStatus
import uk.co.alviro.creditcard.core.utils.formatCurrency
import uk.co.alviro.creditcard.core.utils.parseLeadingDouble

class AccountSummary(private val data: AccountDetailsData) {
    val accountDetails get() = data
    val apr2 get() = data.productDetails.apr.let { if (it != null) it.parseLeadingDouble() else 0.0}
    /**
     * A Float divided by the Double 100.00 yields a Double, so 1234.0f gives 12.34; null counts as
     * 0.0.
     */
    val availableToSpend get() = ((data.availableToSpend ?: 0.0f) / 100.00)
    val currentBalance get() = ((data.currentBalance ?: 0.0f) / 100.00)
    val currentBalanceRealTime get() = ((data.currentBalanceRealTime ?: 0.0f) / 100.00)
    val boostAmount get() = data.boostAmount
    val carriedOver get() = ((data.carriedOver ?: 0).toDouble() / 100.00)
    val creditLimit get() = ((data.creditLimit ?: 0.0f) / 100.00)
    val customerNumber2 get() = data.customer.customerNumber
    val nextStatementDate get() = data.nextStatementDate
    val directDebitCollectionDate get() = data.ddInfo?.collectionDate
    val earnedSinceLastStatement get() = ((data.earnedSinceLastStatement ?: 0).toDouble() / 100.00)
    val customerEmail get() = data.customer.email
    val entitlements get() = data.entitlements
    val customerFirstName get() = data.customer.firstName
    val customerFullName get() = data.customer.fullName
    val isInCollections get() = data.isInCollections ?: false
    val isInPD36 get() = data.isInPD36 ?: false
    val isOverLimit get() = data.isoverlimit
    /**
     * Unlike the other flags, a missing own-brand value defaults to true.
     */
    val isOwnBrand2 get() = data.productDetails.isOwnBrand ?: true
    val isPaymentFreezeActive get() = data.isPaymentFreezeActive ?: false
    val isPaymentMatchActive get() = data.isPaymentMatchActive ?: false
    val lastPaymentFormatted get() = formatCurrency( ((data.lastPayment ?: 0.0f) / 100.00))
    val lastPaymentReceivedDate get() = data.lastPaymentReceivedDate
    val nextMinimumPayment get() = ((data.nextMinimumPayment ?: 0).toDouble() / 100.00)
    /**
     * A missing org or logo becomes an empty string, so neither half of the pair is null.
     */
    val orgAndLogo get() = Pair(data.org ?: "", data.logo ?: "")
    val paymentDueDate get() = data.paymentDueDate
    val paymentRequested get () = ((data.paymentRequested ?: 0) / 100.00)
    val previousBrand get() = data.previousBrand
    val recommendedExtraPayment get() = ((data.recommendedExtraPayment ?: 0) / 100.00)
    val totalCashback get() = ((data.totalCashback ?: 0).toDouble() / 100.00)
	/**
	 * Set once at construction rather than as a getter; a null count or a count of 0 gives false.
	 */
	val hasUnreadStatements : Boolean = ((data.unreadStatementCount != null) && ((data.unreadStatementCount?:0) > 0))

    val hasUnreadLetters : Boolean = ((data.unreadLetterCount != null) && ((data.unreadLetterCount?:0) > 0))
    val lastPaymentReceivedFormatted : String
        get() = data.lastPaymentReceived
            ?.takeIf { it.isNotEmpty() }
            ?.let { data.lastPaymentReceived?.let { received -> formatCurrency(received.toDouble()) } }
            ?: ""
    val hasNoInstalmentBalance : Boolean get() = ((data.totalInstalmentBalance == null) || (data.totalInstalmentBalance == 0))
    /**
     * Only a positive total counts, so a negative total leaves both this and
     * hasNoInstalmentBalance false.
     */
    val hasInstalmentBalance : Boolean get() = ((data.totalInstalmentBalance != null) && ((data.totalInstalmentBalance ?: 0) > 0))
    /**
     * Uses the converted balance: a raw -500 becomes -5.0, which counts as in credit.
     */
    val isInCredit :  Boolean get() = ((currentBalance < 0.00))

    /** The date the next payment is due (the summary's name for paymentDueDate). */
    val nextPaymentDate get() = data.paymentDueDate
    /** The amount due, which the server sends in pounds as text; missing or unreadable is 0.0. */
    val amountDue get() = data.paymentDue?.parseLeadingDouble() ?: 0.0
    /** The last statement's balance; 0.0 when there is none. */
    val statementBalance get() = ((data.statementBalance ?: 0.0f) / 100.00)
    val lastStatementDate get() = data.lastStatementDate
    /** An account in credit is owed a refund. */
    val hasCreditRefund get() = isInCredit
    /** Collections or not: the account's own status, then its persistent-debt (PD36) status. */
    val primaryStatus get() = if (isInCollections) AccountStatus.COLLECTIONS else AccountStatus.NORMAL
    val secondaryStatus get() = if (isInPD36) AccountStatus.COLLECTIONS else AccountStatus.NORMAL

}
