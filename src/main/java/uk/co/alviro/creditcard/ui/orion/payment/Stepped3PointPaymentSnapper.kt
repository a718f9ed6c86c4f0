/*
 * Snaps a slider payment for an account in arrears only by handing the inherited snap two
 * conversions built on the ThreeMarkerCalculator, plus a list of candidate amounts. Arrears,
 * suggested payment and full statement amount are anchored to the first, second and third floats
 * of the triple.
 */
package uk.co.alviro.creditcard.ui.orion.payment

import uk.co.alviro.creditcard.core.base.Money
import uk.co.alviro.creditcard.core.repo.Repayment

/**
 * Snaps a selected payment on the payment slider, using three markers.
 */
class Stepped3PointPaymentSnapper(
	private val mapper: ThreeMarkerCalculator,
) : PaymentSnapper {

	/**
	 * Both lambdas pass identical marker pairs, so the conversions stay inverse to each other.
	 * fullBalance is offered as a candidate even though it has no marker of its own.
	 */
	fun snapThreePoint(
		selectedPayment: Money,
		repayment: Repayment.Behind.ArrearsOnly,
		triple: Triple<Float, Float, Float>
	): Money = snap(
		selectedPayment = selectedPayment,
		amountToPercent = { _amount ->
			mapper.toPercentage(
				selectedPayment = _amount,
				minimumPayment = repayment.arrearsAmount to triple.first,
				interestOnly = repayment.suggestedPayment to triple.second,
				payInFull = repayment.fullStatementAmount to triple.third
			)
		},
		percentToAmount = { sliderBarAmount ->
			mapper.toAmount(
				percentage = sliderBarAmount,
				minimumPayment = repayment.arrearsAmount to triple.first,
				interestOnly = repayment.suggestedPayment to triple.second,
				payInFull = repayment.fullStatementAmount to triple.third
			)
		},
		possibleAmounts = listOf(
			repayment.arrearsAmount, repayment.suggestedPayment, repayment.fullStatementAmount,
			repayment.fullBalance
		)
	)

}
