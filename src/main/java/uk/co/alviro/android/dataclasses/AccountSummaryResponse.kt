/*
 * Holds the card account summary that the API answers: card identity, limit and spend, balances
 * and what is due, arrears and overdue flags, spend cap state and suggested payments.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

/**
 * Moshi's generated adapter fills this class. An absent non-null field with no default fails
 * parsing, and an absent field with a default takes that default. So a summary without apr fails,
 * while one without suggestedPayments gets an empty list. Money types are mixed: Float for most
 * amounts, Int for currentPaymentDue, boostPayment, currentRepayments and currentNonBnplBalance.
 */
@JsonClass(generateAdapter = true)
data class AccountSummaryResponse(
    val cardNumber: String,
    val customerNumber: String?,
    val accountNumber: String?,
    val customerEmbossedName: String,
    val customerSignatureName: String,
    val cardExpiryMonth: String,
    val cardExpiryYear: String,
    val creditLimit: Float,
    val availableToSpend: Float,
    val todaysDate: String,
    val paymentDueDate: String?,
    val balanceAmount: Float,
    val currentNonBnplBalance: Int?,
    val currentPaymentDue: Int = 0,
    val boostPayment: Int = 0,
    val recommendedExtraPayment: Float = 0f,
    val interestOnBalanceAmount: Float?,
    val balanceRepaymentForDirectDebit: Float?,
    val directDebitAmount: Float?,
    val projectedInterest: Float?,
    val arrearsAmount: Float?,
    val lastStatementBalance: Float?,
    val apr: String,
    val creditLimitIncreaseAmount: Float?,
    val currentCycleBillWasPaid: Boolean,
    val isCustomerOverdue: Boolean = false,
    val isCustomerDelinquent: Boolean = false,
    val isCustomerOnPaymentPlan: Boolean = false,
    val currentCycleSpend: Float? = null,
    val shouldShowSpendingCapUpsell: Boolean? = null,
    val typeOfSpendCap: String,
    val spendCapAmount: Float,
    val spendCapReached: Boolean?,
    val spendCapExceededAmount: Float?,
    val suggestedPayments: List<SuggestedPayment> = emptyList(),
    val currentRepayments: Int = 0
) {
    /** The suggested payment plan (AccountSummary2 reads it). The summary's adapter reads no plan, so none is set. */
    val suggestedPaymentPlan: SuggestedPayments? = null
}
