/*
 * Helpers over the calculator's Loaded states, which come in four cases: collections, first cycle,
 * statement not paid and statement paid. withEvents and withSelectedPayment copy whichever case
 * they receive with only the named fields changed, so callers need not switch on the case. The
 * remaining checks compare a selected amount with reference amounts of the case to decide which
 * payment type it falls into. Those reference amounts are the minimum, the suggested amount, what
 * is left of the statement, the whole balance and the steps of a behind repayment. Where a case
 * has no minimum or suggested amount, the checks built on it answer false; a missing statement
 * counts as zero instead.
 */
package uk.co.alviro.creditcard.ui.orion.payment

import flags.Flag
import kotlin.reflect.KClass
import uk.co.alviro.creditcard.bip.usecase.InterestOver12Months
import uk.co.alviro.creditcard.core.base.Money
import uk.co.alviro.creditcard.core.repo.Repayment
import uk.co.alviro.creditcard.core.utils.zeroMoney
import uk.co.alviro.creditcard.ui.orion.payment.PaymentCalculatorViewModel.ViewState.Loaded
import uk.co.alviro.creditcard.ui.orion.payment.PaymentCalculatorViewModel.ViewState.PaymentType

/*
 * The calculator's loaded states: the copies the view model publishes (a one-off request raised,
 * a new selection with its interest) and the amounts a selection is measured against to name its
 * payment type.
 */

/** The state with the given requests raised; the others keep their values. */
fun Loaded.withEvents(
    editDirectDebit: Flag = this.editDirectDebit,
    makePayment: Flag = this.makePayment,
    makeFasterPayment: Flag = this.makeFasterPayment,
    payByCard: Flag = this.payByCard,
    showFasterPaymentInfo: Flag = this.showFasterPaymentInfo,
    editPaymentPlan: Flag = this.editPaymentPlan,
): Loaded = when (this) {
    is Loaded.Collections -> copy(editDirectDebit = editDirectDebit, makePayment = makePayment, makeFasterPayment = makeFasterPayment,
        payByCard = payByCard, showFasterPaymentInfo = showFasterPaymentInfo, editPaymentPlan = editPaymentPlan)
    is Loaded.FirstCycle -> copy(editDirectDebit = editDirectDebit, makePayment = makePayment, makeFasterPayment = makeFasterPayment,
        payByCard = payByCard, showFasterPaymentInfo = showFasterPaymentInfo, editPaymentPlan = editPaymentPlan)
    is Loaded.StatementNotPaid -> copy(editDirectDebit = editDirectDebit, makePayment = makePayment, makeFasterPayment = makeFasterPayment,
        payByCard = payByCard, showFasterPaymentInfo = showFasterPaymentInfo, editPaymentPlan = editPaymentPlan)
    is Loaded.StatementPaid -> copy(editDirectDebit = editDirectDebit, makePayment = makePayment, makeFasterPayment = makeFasterPayment,
        payByCard = payByCard, showFasterPaymentInfo = showFasterPaymentInfo, editPaymentPlan = editPaymentPlan)
}

/** The state with a new selection, its payment type and the interest it leaves. */
fun Loaded.withSelectedPayment(
    selectedPayment: Money,
    selectedPaymentType: PaymentType,
    interest: Money,
    interestOver12Months: InterestOver12Months,
): Loaded = when (this) {
    is Loaded.Collections -> copy(selectedPayment = selectedPayment, selectedPaymentType = selectedPaymentType,
        interest = interest, interestOver12Months = interestOver12Months)
    is Loaded.FirstCycle -> copy(selectedPayment = selectedPayment, selectedPaymentType = selectedPaymentType,
        interest = interest, interestOver12Months = interestOver12Months)
    is Loaded.StatementNotPaid -> copy(selectedPayment = selectedPayment, selectedPaymentType = selectedPaymentType,
        interest = interest, interestOver12Months = interestOver12Months)
    is Loaded.StatementPaid -> copy(selectedPayment = selectedPayment, selectedPaymentType = selectedPaymentType,
        interest = interest, interestOver12Months = interestOver12Months)
}

/** The least a payment should be: the statement's minimum, or the smallest step of a behind account. */
private val Loaded.minimumAmount: Money?
    get() = when (this) {
        is Loaded.StatementNotPaid -> minimumPaymentAmount
        is Loaded.Collections -> when (val behind = repayment) {
            is Repayment.Behind.BoostRepayment -> minOf(behind.overdueAmount, behind.overLimitAmount)
            is Repayment.Behind.ArrearsAndOverLimit -> minOf(behind.arrearsAmount, behind.overLimitAmount)
            is Repayment.Behind.ArrearsOnly -> behind.arrearsAmount
            is Repayment.Behind.SingleStep -> behind.stepAmount
            is Repayment.Behind.NoStep -> behind.suggestedPayment
        }
        else -> null
    }

/**
 * The suggested amount is the boost amount for either statement case and the repayment's
 * suggestedPayment when behind. It is null in the first cycle, so every check built on it is false
 * there.
 */
private val Loaded.suggestedAmount: Money?
    get() = when (this) {
        is Loaded.StatementNotPaid -> boostPaymentAmount
        is Loaded.StatementPaid -> boostPaymentAmount
        is Loaded.Collections -> repayment.suggestedPayment
        is Loaded.FirstCycle -> null
    }

/** What is left of the statement; nothing once it is paid or before the first one. */
private val Loaded.statementAmount: Money
    get() = when (this) {
        is Loaded.StatementNotPaid -> fullStatementAmount
        is Loaded.Collections -> repayment.fullStatementAmount
        else -> zeroMoney()
    }

/**
 * Reads as "amount lies below this threshold", and a null threshold has nothing below it. For
 * example, with a minimum of 25, a selection of 20 gives true and 25 gives false.
 */
private fun Money?.isBelow(amount: Money) = this != null && amount < this

/**
 * False in the first cycle and after a paid statement, since neither case has a minimum.
 */
fun Loaded.isBelowMinimum(amount: Money): Boolean = minimumAmount.isBelow(amount)

/** More than the whole balance. */
fun Loaded.isAboveLimit(amount: Money): Boolean = amount > fullBalanceAmount

/** Of a behind account of [kind], where the over-limit step is the larger one exactly when [overLimitIsHigher]. */
private fun Loaded.behindSteps(kind: KClass<out Repayment.Behind>, overLimitIsHigher: Boolean): Pair<Money, Money>? {
    // Any other case or repayment kind gives null, so both step checks answer false.
    val behind = (this as? Loaded.Collections)?.repayment?.takeIf { kind.isInstance(it) } ?: return null
    // Only the two kinds that owe both a due part and an over-limit part have two steps; for any
    // other kind, the else branch returns null.
    val (due, overLimit) = when (behind) {
        is Repayment.Behind.BoostRepayment -> behind.overdueAmount to behind.overLimitAmount
        is Repayment.Behind.ArrearsAndOverLimit -> behind.arrearsAmount to behind.overLimitAmount
        else -> return null
    }
    // Keeps only the layout the caller asked for. With overdue 30 and over-limit 50, true yields
    // 30 to 50 and false yields null. Equal parts count as the over-limit part not being higher.
    if ((overLimit > due) != overLimitIsHigher) return null
    return minOf(due, overLimit) to maxOf(due, overLimit)
}

/**
 * A null pair never equals an amount, so a mismatched kind or layout answers false.
 */
fun Loaded.isAtLowerBehindAmount(amount: Money, kind: KClass<out Repayment.Behind>, overLimitIsHigher: Boolean): Boolean =
    behindSteps(kind, overLimitIsHigher)?.first == amount

fun Loaded.isAtHigherBehindAmount(amount: Money, kind: KClass<out Repayment.Behind>, overLimitIsHigher: Boolean): Boolean =
    behindSteps(kind, overLimitIsHigher)?.second == amount

/** The step that clears every arrear of a behind account of [kind] at once. */
fun Loaded.isAtCombinedBehindAmount(amount: Money, kind: KClass<out Repayment.Behind>): Boolean =
    when (val behind = (this as? Loaded.Collections)?.repayment?.takeIf { kind.isInstance(it) }) {
        is Repayment.Behind.BoostRepayment -> behind.combinedAmount == amount
        is Repayment.Behind.ArrearsAndOverLimit -> behind.combinedAmount == amount
        is Repayment.Behind.ArrearsOnly -> behind.arrearsAmount == amount
        else -> false
    }

/**
 * Compares with the repayment's suggested payment, whatever kind of behind repayment it is.
 */
fun Loaded.isAtSuggestedBehindAmount(amount: Money): Boolean =
    this is Loaded.Collections && repayment.suggestedPayment == amount

/**
 * A null minimum never equals a Money, so cases without a minimum answer false.
 */
fun Loaded.isMinimum(amount: Money): Boolean = minimumAmount == amount

/**
 * Only an unpaid statement carries a recommended extra payment.
 */
fun Loaded.isRecommended(amount: Money): Boolean =
    this is Loaded.StatementNotPaid && recommendedExtraPaymentAmount == amount

fun Loaded.isAboveMinimum(amount: Money): Boolean {
    val minimum = minimumAmount ?: return false
    val suggested = suggestedAmount ?: return false
    // Both bounds are excluded because isMinimum and isSuggested cover them. With a minimum of 25
    // and a suggested amount of 60, 40 gives true while 25 and 60 give false. Only an unpaid
    // statement or a behind account has both bounds.
    return amount > minimum && amount < suggested
}

fun Loaded.isSuggested(amount: Money): Boolean = suggestedAmount == amount

fun Loaded.isAboveSuggested(amount: Money): Boolean {
    val suggested = suggestedAmount ?: return false
    // Both bounds are excluded because isSuggested and isFullStatement cover them. For a paid
    // statement, the upper bound is zero.
    return amount > suggested && amount < statementAmount
}

/**
 * The statement amount is zero in the first cycle and after payment, so a zero selection matches
 * there.
 */
fun Loaded.isFullStatement(amount: Money): Boolean = statementAmount == amount

/**
 * Where the statement amount is zero, any positive amount below the whole balance counts.
 */
fun Loaded.isAboveFullStatement(amount: Money): Boolean = amount > statementAmount && amount < fullBalanceAmount

/**
 * fullBalanceAmount belongs to Loaded itself, so this check works in every case.
 */
fun Loaded.isFullBalance(amount: Money): Boolean = fullBalanceAmount == amount
