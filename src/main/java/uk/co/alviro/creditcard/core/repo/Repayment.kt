package uk.co.alviro.creditcard.core.repo

import uk.co.alviro.creditcard.core.base.Money

/**
 * What the account owes and may repay, as GetRepaymentInfoUseCase reads it from the account
 * summary: the payment state, the direct debit, the balance, the statement's minimum and its
 * unpaid rest. Dates are the server's date strings.
 */
sealed class Repayment {
    abstract val paymentState: PaymentState
    abstract val directDebitStatus: DirectDebitStatus
    abstract val fullBalance: Money
    abstract val minimumPayment: Money
    abstract val fullStatementAmount: Money

    /** The yearly rate in percent, for the interest of a chosen payment. */
    abstract val apr: Double

    /** No statement has been issued yet. */
    data class NoStatement(
        override val paymentState: PaymentState,
        override val directDebitStatus: DirectDebitStatus,
        override val fullBalance: Money,
        override val minimumPayment: Money,
        override val fullStatementAmount: Money,
        override val apr: Double,
    ) : Repayment()

    /** A statement is out and the account is up to date. */
    data class StatementRepayment(
        override val paymentState: PaymentState,
        override val directDebitStatus: DirectDebitStatus,
        override val fullBalance: Money,
        override val minimumPayment: Money,
        override val fullStatementAmount: Money,
        override val apr: Double,
        val paymentDueDate: String?,
        val boostPayment: Money?,
        val recommendedExtraPayment: Money?,
    ) : Repayment()

    /**
     * The account is behind: the amounts that bring it back (the server's suggested payment
     * steps) and the suggested payment that clears what is due.
     */
    sealed class Behind : Repayment() {
        abstract val paymentDueDate: String
        abstract val suggestedPayment: Money

        /** Past due and over limit: each step alone, then both together. */
        data class BoostRepayment(
            override val paymentState: PaymentState,
            override val directDebitStatus: DirectDebitStatus,
            override val fullBalance: Money,
            override val minimumPayment: Money,
            override val fullStatementAmount: Money,
            override val apr: Double,
            override val paymentDueDate: String,
            override val suggestedPayment: Money,
            val overdueAmount: Money,
            val overLimitAmount: Money,
            val combinedAmount: Money,
        ) : Behind()

        /** In arrears and over limit: each step alone, then both together. */
        data class ArrearsAndOverLimit(
            override val paymentState: PaymentState,
            override val directDebitStatus: DirectDebitStatus,
            override val fullBalance: Money,
            override val minimumPayment: Money,
            override val fullStatementAmount: Money,
            override val apr: Double,
            override val paymentDueDate: String,
            override val suggestedPayment: Money,
            val arrearsAmount: Money,
            val overLimitAmount: Money,
            val combinedAmount: Money,
        ) : Behind()

        /** In arrears only. */
        data class ArrearsOnly(
            override val paymentState: PaymentState,
            override val directDebitStatus: DirectDebitStatus,
            override val fullBalance: Money,
            override val minimumPayment: Money,
            override val fullStatementAmount: Money,
            override val apr: Double,
            override val paymentDueDate: String,
            override val suggestedPayment: Money,
            val arrearsAmount: Money,
        ) : Behind()

        /** One step only: past due, or over limit. */
        data class SingleStep(
            override val paymentState: PaymentState,
            override val directDebitStatus: DirectDebitStatus,
            override val fullBalance: Money,
            override val minimumPayment: Money,
            override val fullStatementAmount: Money,
            override val apr: Double,
            override val paymentDueDate: String,
            override val suggestedPayment: Money,
            val stepAmount: Money,
        ) : Behind()

        /** Behind, with no step amount from the server. */
        data class NoStep(
            override val paymentState: PaymentState,
            override val directDebitStatus: DirectDebitStatus,
            override val fullBalance: Money,
            override val minimumPayment: Money,
            override val fullStatementAmount: Money,
            override val apr: Double,
            override val paymentDueDate: String,
            override val suggestedPayment: Money,
        ) : Behind()
    }
}

/** The account's direct debit: the amount it collects and the date it collects on. */
sealed class DirectDebitStatus {
    data class Active(val amount: Money, val date: String?) : DirectDebitStatus()
    object None : DirectDebitStatus()
}

fun PaymentState.isFirstCycle(): Boolean = this == PaymentState.FIRST_CYCLE

fun PaymentState.isBehind(): Boolean = this == PaymentState.BEHIND

/** The statement is cleared, with or without balance left over. */
fun PaymentState.isStatementPaid(): Boolean = this == PaymentState.STATEMENT_PAID_WITH_REMAINING_BALANCE ||
    this == PaymentState.FULLY_PAID_WITH_NO_DIRECT_DEBIT || this == PaymentState.FULLY_PAID_WITH_DIRECT_DEBIT
