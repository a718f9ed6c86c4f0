/*
 * Converts between payment amounts in pounds and marker positions on the payment slider by
 * straight-line interpolation between anchor amounts placed at known positions. Implementers
 * supply maximumAmount and positionOf. The default methods cover three regions: below the lowest
 * marker, scaled from zero; between two markers; and above the highest marker, up to
 * maximumAmount. Every division goes through divideScaled. The two BigDecimal extensions turn a
 * computed value back into pounds Money or into a whole-number percentage.
 */
package uk.co.alviro.creditcard.ui.orion.payment

import java.math.BigDecimal
import java.math.RoundingMode
import logging.AppLogger
import uk.co.alviro.creditcard.core.base.CurrencyUnit
import uk.co.alviro.creditcard.core.base.Money

/**
 * Critical UI piece: maps between positions on the slider bar + amounts.
 */
interface PaymentScale {

	/**
	 * for calculating the top of the payment slider.
	 */
	val maximumAmount: Money

	/**
	 * @return a marker position on the scale's axis, within the range of the intercepts.
	 */
	fun positionOf(
		selectedAmount: Money,
		lowerBound: Money,
		lowerBoundPosition: BigDecimal,
		upperBound: Money,
		upperBoundPosition: BigDecimal,
	): BigDecimal

	/**
	 * Fixes ten decimal places so that non-terminating quotients such as 1/3 round instead of
	 * making BigDecimal.divide throw ArithmeticException.
	 */
	private fun divideScaled(numerator: BigDecimal, denominator: BigDecimal): BigDecimal {
		return numerator.divide(denominator, 10, RoundingMode.HALF_EVEN)
	}

	/**
	 * Maps a position below the lowest marker to an amount, with position zero standing for £0.
	 * For example, lowest bound £50 at position 20 and percentage 10 give 10/20 = 0.5, times 100
	 * is 50, times 50 is 2500, and divided by 100 that is £25.
	 */
	fun amountFromLowerPercentage(
		percentage: BigDecimal,
		lowestBound: Money,
		lowestBoundPosition: BigDecimal
	): BigDecimal {
		return lowestBound.toPounds()
			.multiply(
				if (lowestBoundPosition.compareTo(BigDecimal.ZERO) != 0) {
					// A lowest marker at position zero would divide by zero, so that case yields a
					// zero factor and the amount comes out as £0.
					divideScaled(percentage, lowestBoundPosition).multiply(HUNDRED)
				} else {
					BigDecimal.ZERO
				}
			)
			.let { scaled ->
				divideScaled(scaled, HUNDRED)
			}
	}

	/**
	 * Inverse of amountFromLowerPercentage. With selected £25 against a lower bound of £50 at
	 * position 20, the ratio is 0.5 and the position is 10; a zero lower bound gives position 0.
	 */
	fun percentageOfAmount(
		selectedAmount: Money,
		lowestBound: Money,
		lowestBoundPosition: BigDecimal
	): BigDecimal {
		return lowestBoundPosition.multiply(
			if (lowestBound.toPounds().compareTo(BigDecimal.ZERO) != 0) {
				// take the ratio of the amount to the lower bound amount
				divideScaled(selectedAmount.toPounds(), lowestBound.toPounds())
			} else {
				BigDecimal.ZERO
			}
		)
	}

	/**
	 * Maps a position above the highest marker to an amount between highestBound and
	 * maximumAmount. The step is divided by lowestBoundPosition, not by the span above the marker.
	 * For example, maximum £500, highest £150 at 60, lowest position 20 and percentage 80 give
	 * (80−60)/20·100 = 100, so 350·100/100 + 150 = £500.
	 */
	fun amountFromUpperPercentage(
		percentage: BigDecimal,
		lowestBoundPosition: BigDecimal,
		highestBound: Money,
		highestBoundPosition: BigDecimal,
	): BigDecimal {
		val finalScaleAmountDelta = maximumAmount.toPounds().subtract(highestBound.toPounds())
		// When the highest bound already equals the maximum, the 100 factor multiplies a zero
		// delta, so the result is simply highestBound.
		val positionToSliderAmountRatio = if (finalScaleAmountDelta.compareTo(BigDecimal.ZERO) == 0) {
			// the highest bound already equals the maximum amount
			HUNDRED
		} else if (lowestBoundPosition.compareTo(BigDecimal.ZERO) != 0) {
			divideScaled(
				percentage.subtract(highestBoundPosition),
				lowestBoundPosition
			)
				.multiply(HUNDRED)
		} else {
			// there isn't a lower position to compare against
			BigDecimal.ZERO
		}

		val interpolatedSliderPercentageOfScale = finalScaleAmountDelta
			.multiply(positionToSliderAmountRatio)
		return divideScaled(
			interpolatedSliderPercentageOfScale,
			HUNDRED
		)
			.add(highestBound.toPounds())
	}

	/**
	 * Passes highestBound as both the lower and the upper bound, so positionOf sees a slice of
	 * zero width.
	 */
	fun positionOfAmount(
		selectedAmount: Money,
		highestBound: Money,
		highestBoundPosition: BigDecimal,
	): BigDecimal = positionOf(
		selectedAmount = selectedAmount,
		lowerBound = highestBound,
		lowerBoundPosition = highestBoundPosition,
		upperBound = highestBound,
		upperBoundPosition = highestBoundPosition,
	)

	/**
	 * Linear interpolation within one slice. For example, lower £50 at 20, upper £150 at 60 and
	 * percentage 40 give (40−20)/40 = 0.5, times 100 is 50; then 100·50/100 + 50 = £100.
	 */
	fun amountBetweenBounds(
		percentage: BigDecimal,
		lowerBound: Money,
		lowerBoundPosition: BigDecimal,
		upperBound: Money,
		upperBoundPosition: BigDecimal
	): BigDecimal {
		// double check what happens here when zero amount
		val lowerToUpperAmountDeltaInPounds = upperBound.toPounds().subtract(lowerBound.toPounds())
		val lowerToUpperPositionDelta = upperBoundPosition.subtract(lowerBoundPosition)
		// Coinciding positions give a ratio of zero, so the result falls back to lowerBound.
		val positionToSliderAmountRatio =
			if (lowerToUpperPositionDelta.compareTo(BigDecimal.ZERO) == 0) {
				// lower and upper positions coincide
				BigDecimal.ZERO
			} else {
				// how far the percentage lies from the lower to the upper position
				divideScaled(
					percentage.subtract(lowerBoundPosition),
					lowerToUpperPositionDelta
				)
					.multiply(HUNDRED)
			}

		val interpolatedSliderPercentageOfScale = lowerToUpperAmountDeltaInPounds
			.multiply(positionToSliderAmountRatio)
		return divideScaled(
			interpolatedSliderPercentageOfScale,
			HUNDRED
		)
			.add(lowerBound.toPounds())
	}

	/**
	 * Inverse of amountBetweenBounds. With the same bounds, £100 gives (100−50)/100 = 0.5, and
	 * 40·0.5 + 20 = 40.
	 */
	fun positionBetweenBounds(
		selectedAmount: Money,
		lowerBound: Money,
		lowerBoundPosition: BigDecimal,
		upperBound: Money,
		upperBoundPosition: BigDecimal
	): BigDecimal {

		val lowerToUpperAmountDelta = upperBound.toPounds().subtract(lowerBound.toPounds())
		val amountRatioWithinSlice = if (lowerToUpperAmountDelta.compareTo(BigDecimal.ZERO) != 0) {
			divideScaled(
				selectedAmount.toPounds().subtract(lowerBound.toPounds()),
				lowerToUpperAmountDelta
			)
		} else {
			// The delta is zero on this branch, so the ratio is zero and the result is
			// lowerBoundPosition.
			lowerToUpperAmountDelta
		}
		return upperBoundPosition.subtract(lowerBoundPosition)
			.multiply(amountRatioWithinSlice)
			.add(lowerBoundPosition)
	}

	/**
	 * The receiver is the computed amount; percentage is only logged. Rounds half-even to pence,
	 * so 12.345 becomes 12.34.
	 */
	fun BigDecimal.percentageToAmount(percentage: BigDecimal): Money {
		AppLogger.log("Converted percentage $percentage to $this")
		val rounded = this.setScale(2, BigDecimal.ROUND_HALF_EVEN)
		AppLogger.log("Rounded to $rounded")
		return Money(rounded, CurrencyUnit.POUNDS)
	}

	fun BigDecimal.amountToPercent(amount: Money): Double {
		AppLogger.log("Converted amount $amount to $this")
		// Rounds half-up to a whole number, so 42.5 becomes 43; require throws
		// IllegalArgumentException when the result lies outside 0 to 100.
		val rounded = setScale(0, RoundingMode.HALF_UP).toDouble()
		require(rounded in 0.0..100.0)
		return rounded
	}
}
