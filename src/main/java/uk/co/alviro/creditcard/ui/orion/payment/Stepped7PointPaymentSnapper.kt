/*
 * Snaps slider payments for accounts both behind and over limit, using five markers from a
 * FiveMarkerCalculator. Each entry point orders the behind amount and the overlimit amount so that
 * the smaller one takes the first marker. It then passes snap two mirrored conversion lambdas,
 * built from the same five amount-position pairs, together with six candidate amounts. The two
 * methods differ only in whether the behind amount is arrearsAmount or overdueAmount.
 */
package uk.co.alviro.creditcard.ui.orion.payment

import uk.co.alviro.creditcard.core.base.Money
import uk.co.alviro.creditcard.core.repo.Repayment

/**
 * Keeps no state besides the mapper, so one instance can serve repeated snap calls.
 */
class Stepped7PointPaymentSnapper(
	private val mapper: FiveMarkerCalculator,
) : PaymentSnapper {

	/**
	 * Snaps a selected payment on the payment slider, using five markers; the first two are
	 * the smaller and the larger of the arrears and overlimit amounts.
	 */
	fun snapArrears(
		selectedPayment: Money,
		repayment: Repayment.Behind.ArrearsAndOverLimit,
		tuple: QuintupleTuple
	): Money {

		// The takeIf returns null unless arrears is strictly smaller, so a tie falls back to
		// overLimitAmount. For example, arrears £30 and overlimit £20 give £20 here.
		val smallerOfArrearsOrOverlimit = repayment.arrearsAmount.takeIf {
			it.compareAmount(repayment.overLimitAmount) < 0
		} ?: repayment.overLimitAmount

		// Strictly larger arrears wins; otherwise overLimitAmount is used. In the example above
		// this gives £30, and on a tie both markers hold the overlimit amount.
		val largerOfArrearsOrOverlimit = repayment.arrearsAmount.takeIf {
			it.compareAmount(repayment.overLimitAmount) > 0
		} ?: repayment.overLimitAmount

		// Candidates are the raw arrears and overlimit amounts rather than their ordered forms,
		// plus fullBalance, which has no marker.
		return snap(
			selectedPayment = selectedPayment,
			amountToPercent = { amount ->
				mapper.toPercentage(
					selectedPayment = amount,
					sliderFirstAmount = smallerOfArrearsOrOverlimit to tuple.first,
					sliderSecondAmount = largerOfArrearsOrOverlimit to tuple.second,
					sliderThirdAmount = repayment.combinedAmount to tuple.third,
					sliderFourthAmount = repayment.suggestedPayment to tuple.fourth,
					sliderFifthAmount = repayment.fullStatementAmount to tuple.fifth,
				)
			},
			percentToAmount = { sliderBarAmount ->
				mapper.toAmount(
					percentage = sliderBarAmount,
					sliderFirstAmount = smallerOfArrearsOrOverlimit to tuple.first,
					sliderSecondAmount = largerOfArrearsOrOverlimit to tuple.second,
					sliderThirdAmount = repayment.combinedAmount to tuple.third,
					sliderFourthAmount = repayment.suggestedPayment to tuple.fourth,
					sliderFifthAmount = repayment.fullStatementAmount to tuple.fifth
				)
			},
			possibleAmounts = listOf(
				repayment.arrearsAmount, repayment.overLimitAmount, repayment.combinedAmount,
				repayment.suggestedPayment, repayment.fullStatementAmount, repayment.fullBalance
			)
		)
	}


	/**
	 * Snaps a selected payment on the payment slider, using five markers; the first two are
	 * the smaller and the larger of the past due and overlimit amounts.
	 */
	fun snapPastDue(
		selectedPayment: Money,
		repayment: Repayment.Behind.BoostRepayment,
		tuple: QuintupleTuple
	): Money {

		// Same ordering as in snapArrears, but using overdueAmount; on a tie, overLimitAmount
		// fills both of the first two markers.
		val smallerOfPastDueOrOverlimit = repayment.overdueAmount.takeIf {
			it.compareAmount(repayment.overLimitAmount) < 0
		} ?: repayment.overLimitAmount

		val largerOfPastDueOrOverlimit = repayment.overdueAmount.takeIf {
			it.compareAmount(repayment.overLimitAmount) > 0
		} ?: repayment.overLimitAmount

		// The marker pairs must match between the two lambdas so that converting an amount to a
		// percentage and back lands on the same slider scale.
		return snap(
			selectedPayment = selectedPayment,
			amountToPercent = { amount ->
				mapper.toPercentage(
					selectedPayment = amount,
					sliderFirstAmount = smallerOfPastDueOrOverlimit to tuple.first,
					sliderSecondAmount = largerOfPastDueOrOverlimit to tuple.second,
					sliderThirdAmount = repayment.combinedAmount to tuple.third,
					sliderFourthAmount = repayment.suggestedPayment to tuple.fourth,
					sliderFifthAmount = repayment.fullStatementAmount to tuple.fifth,
				)
			},
			percentToAmount = { sliderBarAmount ->
				mapper.toAmount(
					percentage = sliderBarAmount,
					sliderFirstAmount = smallerOfPastDueOrOverlimit to tuple.first,
					sliderSecondAmount = largerOfPastDueOrOverlimit to tuple.second,
					sliderThirdAmount = repayment.combinedAmount to tuple.third,
					sliderFourthAmount = repayment.suggestedPayment to tuple.fourth,
					sliderFifthAmount = repayment.fullStatementAmount to tuple.fifth
				)
			},
			possibleAmounts = listOf(
				repayment.overdueAmount, repayment.overLimitAmount, repayment.combinedAmount,
				repayment.suggestedPayment, repayment.fullStatementAmount, repayment.fullBalance
			)
		)
	}
}
