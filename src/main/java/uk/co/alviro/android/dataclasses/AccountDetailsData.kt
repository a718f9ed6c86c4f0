/*
 * Holds one customer's card account as Moshi decodes it from JSON: nested customer, product and
 * direct-debit objects, balances, limits, payment and statement fields, flags and a
 * string-to-string entitlements map. Dates and card details stay as raw strings, and money appears
 * in both Float and Int fields.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

/**
 * Moshi generates this class's adapter. Because customer, productDetails and entitlements are
 * non-null, the adapter rejects JSON where any of them is missing or null. The default on
 * statementBalance also lets Kotlin callers leave it out.
 */
@JsonClass(generateAdapter = true)
data class AccountDetailsData(
    val customer: Customer,
    val productDetails: ProductDetails,
    val accountNumber: String?,
    val availableToSpend: Float?,
    val cardExpiry: String?,
    val cardNumber: String?,
    val creditLimit: Float?,
    val currentBalance: Float?,
    val currentBalanceRealTime: Float?,
    val isoverlimit: Boolean?,
    val lastPayment: Float?,
    val lastPaymentReceived: String?,
    val lastPaymentReceivedDate: String?,
    val logo: String?,
    val nextMinimumPayment: Float?,
    val org: String?,
    val paymentDue: String?,
    val paymentDueDate: String?,
    val nextStatementDate: String?,
    val entitlements: Map<String, String>,
    val achAmountPaymentFlag: Int?,
    val boostAmount: Int?,
    val creditLimitOffer: Int?,
    val creditLimitOfferExpiry: String?,
    val creditLimitOfferExpiryDate: String?,
    val currentBnplBalance: Int?,
    val currentNonBnplBalance: Int?,
    val currentPaymentDue: Int?,
    val dateLastCreditLimit: String?,
    val lastCreditLimit: String?,
    val paymentFlag: Int?,
    val paymentRequested: Int?,
    val recommendedExtraPayment: Int?,
    val totalInstalmentBalance: Int?,
    val lastStatementDate: String?,
    val ddInfo: DirectDebitInfo?,
    val marketingConsent: Boolean?,
    val isInCollections: Boolean?,
    val isInPD36: Boolean?,
    val unreadStatementCount: Int?,
    val unreadLetterCount: Int?,
    val isPaymentFreezeActive: Boolean?,
    val isPaymentMatchActive: Boolean?,
    val previousBrand: String?,
    val earnedSinceLastStatement: Float?,
    val carriedOver: Float?,
    val totalCashback: Float?,
    /** The last statement's balance, in pence. */
    val statementBalance: Float? = null,
)
