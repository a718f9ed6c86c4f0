package accounts.model

import java.math.BigDecimal
import java.time.LocalDate
import java.time.temporal.TemporalAdjusters
import uk.co.alviro.android.dataclasses.AccountSummaryResponse
import uk.co.alviro.android.dataclasses.SuggestedPayments
import uk.co.alviro.creditcard.core.utils.DateFormatter
import uk.co.alviro.creditcard.core.utils.centsToPounds
import uk.co.alviro.creditcard.core.utils.parseLeadingDouble

/**
 * Flattens the summary response, putting 0, false or other defaults in place of several values the
 * response can omit.
 */
class AccountSummary2(data: AccountSummaryResponse) {
    val response = data
    val cardNumber: String = data.cardNumber

    val customerSignatureName = data.customerSignatureName

    /**
     * Today's date as reported by the summary response.
     */
    val todaysDate: String = data.todaysDate

    /**
     * The last date payment is due, can be null.
     */
    val paymentDueDate: String? = data.paymentDueDate

    /**
     * The amount used
     */
    val balanceAmount: Float = data.balanceAmount

    /**
     * The current balance excluding BNPL, 0 when missing.
     */
    val currentNonBnplBalance: Int = data.currentNonBnplBalance ?: 0

    /**
     * Whether the account has a non-BNPL balance greater than zero.
     */
    private val hasNonBnplBalance: Boolean = currentNonBnplBalance > 0

    /**
     * The amount available to spend
     */
    val availableToSpend: Float = data.availableToSpend

    /**
     * The credit limit for the account
     */
    val creditLimit: Float = data.creditLimit

    private val currentCycleBillWasPaid: Boolean = data.currentCycleBillWasPaid

    /**
     * The type of spend cap placed on the account
     */
    val spendCapType = data.typeOfSpendCap

    /**
     * 	The amount the user has spent over the cap
     */
    val spendCapExceededAmount: Float = data.spendCapExceededAmount ?: 0f

    /**
     * Indicates if the cap has been reached
     */
    val spendCapReached: Boolean = data.spendCapReached ?: false

    /**
     * Mutable, so hasNoLastStatementBalance reflects any later assignment.
     */
    var lastStatementBalance: Float? = data.lastStatementBalance

    val hasNoLastStatementBalance: Boolean
        get() = lastStatementBalance == null

    /**
     * Returns whether the customer is delinquent.
     */
    fun isCustomerDelinquent(): Boolean {
        return response.isCustomerDelinquent
    }

    /**
     * Returns whether a payment is due and [todaysDate] compares after [paymentDueDate].
     */
    fun isPaymentOverdue(): Boolean {
        // Without a due date the payment is never reported overdue.
        if (paymentDueDate == null) {
            return false
        }

        // Dates are compared only while a payment is still due.
        return if ((response.currentPaymentDue > 0)) {
            DateFormatter.compareDates(todaysDate, paymentDueDate) > 0
        } else {
            false
        }
    }

    /**
     * Amount repaid since creation of last statement (in Pence)
     */
     val currentRepayments: Int = data.currentRepayments

    /**
     * The remaining payment due on the current bill, never below zero.
     */
    val currentPaymentDue: Int = data.currentPaymentDue.coerceAtLeast(0)

    /**
     * Recommended extra amount in pounds, less repayments since the last statement after
     * converting those from pence. Never below 0.
     */
    val recommendedExtraPayment: Float =
        (data.recommendedExtraPayment - centsToPounds(currentRepayments).toFloat()).coerceAtLeast(0f)

    /**
     * The boost payment still outstanding after current repayments, never below zero.
     */
    val boostPaymentGap: Int = (data.boostPayment - currentRepayments).coerceAtLeast(0)

    /**
     * Missing cycle spend counts as 0.
     */
    val currentCycleSpend: Float = data.currentCycleSpend ?: 0f

    /**
     * The suggested payments for the account
     */
    val suggestedPayments: List<*> = data.suggestedPayments

    val directDebitAmount: Float? = data.directDebitAmount

    val suggestedPaymentPlan: SuggestedPayments? = data.suggestedPaymentPlan

    val hasSuggestedPaymentPlan: Boolean
        get() = suggestedPaymentPlan != null

    val hasDirectDebitAmount: Boolean
        get() = directDebitAmount != null

    /**
     * The APR parsed from the response.
     */
    val aprValue: Double
        get() = this.response.apr.parseLeadingDouble()

    /**
     * Built from the Double's string form, so 24.9 stays 24.9 rather than its exact binary
     * expansion.
     */
    val aprDecimal: BigDecimal
        get() = BigDecimal(aprValue.toString())

    /**
     *  Expiry date of the card
     *
     * @return `LocalDate` of expiry
     */
    fun getCardExpiryDate(): LocalDate {
        // Expiry is the last day of the given month, so month 2 of a non-leap year gives day 28.
        // An out-of-range month throws DateTimeException.
        return LocalDate
            .of(
                response.cardExpiryYear.toInt(),
                response.cardExpiryMonth.toInt(),
                1
            )
            .with(TemporalAdjusters.lastDayOfMonth())
    }

    /**
     * Covers only the list; the plan is checked separately by hasSuggestedPaymentPlan.
     */
    val hasSuggestedPayments: Boolean
        get() = suggestedPayments.isNotEmpty()
}
