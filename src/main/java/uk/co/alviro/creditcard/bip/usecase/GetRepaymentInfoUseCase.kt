/*
 * Turns one account summary into a Repayment. It first picks a PaymentState from the statement,
 * the arrears flags and the amount repaid since the statement, then builds the Repayment subtype
 * that state needs. Float pound amounts pass through BigDecimal into whole pence. Only the BEHIND
 * state reads the suggested payments, and it prefers the fullest combination of steps the summary
 * offers.
 */
package uk.co.alviro.creditcard.bip.usecase

import accounts.model.AccountSummary2
import java.math.BigDecimal
import java.math.RoundingMode
import uk.co.alviro.android.dataclasses.SuggestedPaymentType
import uk.co.alviro.creditcard.core.base.Money
import uk.co.alviro.creditcard.core.base.ofPence
import uk.co.alviro.creditcard.core.repo.DirectDebitStatus
import uk.co.alviro.creditcard.core.repo.PaymentState
import uk.co.alviro.creditcard.core.repo.Repayment

/**
 * Reads the account summary's repayment: with no statement yet the first cycle; an overdue or
 * delinquent account is behind, its steps the summary's suggested payments (past due, arrears,
 * over limit, alone or together, and the payment that clears them); otherwise the statement's
 * minimum, boost and recommended extra payment less what was repaid since it.
 */
class GetRepaymentInfoUseCase {

    fun execute(summary: AccountSummary2): Repayment {
        val statement = summary.lastStatementBalance
        val repaid = summary.currentRepayments
        // The repaid amount comes off the statement in pence and is floored at zero. A 120.50
        // statement (12050) less 5000 leaves 7050; less 15000 it leaves 0.
        val statementLeft = if (statement == null) ofPence(0) else ofPence((pence(statement) - repaid).coerceAtLeast(0))
        val balance = pounds(summary.balanceAmount)
        val minimum = ofPence(summary.currentPaymentDue)
        val directDebit = summary.directDebitAmount?.let { DirectDebitStatus.Active(pounds(it), summary.paymentDueDate) }
            ?: DirectDebitStatus.None
        val response = summary.response
        // Order decides the state: a missing statement wins over the arrears flags, and arrears
        // win over a payment plan. The three paid branches all need statementLeft of zero, so a
        // remaining balance above zero is checked before the direct debit.
        val state = when {
            statement == null -> PaymentState.FIRST_CYCLE
            response.isCustomerOverdue || response.isCustomerDelinquent -> PaymentState.BEHIND
            response.isCustomerOnPaymentPlan -> PaymentState.PAYMENT_PLAN
            statementLeft.pence == 0 && balance.pence > 0 -> PaymentState.STATEMENT_PAID_WITH_REMAINING_BALANCE
            statementLeft.pence == 0 && directDebit is DirectDebitStatus.Active -> PaymentState.FULLY_PAID_WITH_DIRECT_DEBIT
            statementLeft.pence == 0 -> PaymentState.FULLY_PAID_WITH_NO_DIRECT_DEBIT
            repaid > 0 -> PaymentState.STATEMENT_PART_PAID
            else -> PaymentState.NO_PAYMENT
        }
        val apr = summary.aprValue
        if (state == PaymentState.FIRST_CYCLE) {
            return Repayment.NoStatement(state, directDebit, balance, minimum, statementLeft, apr)
        }
        if (state != PaymentState.BEHIND) {
            return Repayment.StatementRepayment(
                state, directDebit, balance, minimum, statementLeft, apr, summary.paymentDueDate,
                ofPence(summary.boostPaymentGap), pounds(summary.recommendedExtraPayment),
            )
        }
        // associate keeps the last amount when two suggestions share a type.
        val steps = response.suggestedPayments.associate { it.type to pounds(it.amount) }
        // A behind account with no due date takes today's date instead.
        val due = summary.paymentDueDate ?: summary.todaysDate
        val suggested = steps[SuggestedPaymentType.CLEAR] ?: minimum
        val overLimit = steps[SuggestedPaymentType.OVERLIMIT_ONLY]
        val pastDue = steps[SuggestedPaymentType.PASTDUE_ONLY]
        val arrears = steps[SuggestedPaymentType.ARREARS_ONLY]
        val pastDueAndOverLimit = steps[SuggestedPaymentType.PASTDUE_AND_OVERLIMIT]
        val arrearsAndOverLimit = steps[SuggestedPaymentType.ARREARS_AND_OVERLIMIT]
        // Combined steps come first: arrears with over-limit before past-due with over-limit, each
        // needing all three amounts. Otherwise arrears alone, then a single past-due or over-limit
        // step (past due preferred), else no step.
        return when {
            arrears != null && overLimit != null && arrearsAndOverLimit != null -> Repayment.Behind.ArrearsAndOverLimit(
                state, directDebit, balance, minimum, statementLeft, apr, due, suggested, arrears, overLimit, arrearsAndOverLimit,
            )
            pastDue != null && overLimit != null && pastDueAndOverLimit != null -> Repayment.Behind.BoostRepayment(
                state, directDebit, balance, minimum, statementLeft, apr, due, suggested, pastDue, overLimit, pastDueAndOverLimit,
            )
            arrears != null -> Repayment.Behind.ArrearsOnly(state, directDebit, balance, minimum, statementLeft, apr, due, suggested, arrears)
            (pastDue ?: overLimit) != null ->
                Repayment.Behind.SingleStep(state, directDebit, balance, minimum, statementLeft, apr, due, suggested, (pastDue ?: overLimit)!!)
            else -> Repayment.Behind.NoStep(state, directDebit, balance, minimum, statementLeft, apr, due, suggested)
        }
    }

    /**
     * The Float goes through its string form, so 12.3f stays 12.3 rather than its binary
     * expansion; moving the point gives 1230 pence, rounded half up.
     */
    private fun pence(pounds: Float): Int = BigDecimal(pounds.toString()).movePointRight(2).setScale(0, RoundingMode.HALF_UP).toInt()

    private fun pounds(amount: Float): Money = ofPence(pence(amount))
}
