package uk.co.alviro.creditcard.ui.orion.payment

import java.math.BigDecimal
import uk.co.alviro.creditcard.core.base.Money
import uk.co.alviro.creditcard.core.repo.Repayment

/** Five slider positions, in percent of the track. */
data class QuintupleTuple(val first: Float, val second: Float, val third: Float, val fourth: Float, val fifth: Float)

/** Four slider positions, in percent of the track. */
data class QuadrupleTuple(val first: Float, val second: Float, val third: Float, val fourth: Float)

private fun Float.position(): BigDecimal = BigDecimal(toString())

private fun Number.position(): BigDecimal = this as? BigDecimal ?: BigDecimal(toString())

/**
 * A [PaymentScale] over marker amounts pinned to slider positions (ascending, in percent): below
 * the first marker the scale runs up from nothing at 0, between two markers it runs straight from
 * one to the next, and past the last it runs on to [maximumAmount] at 100.
 */
abstract class MarkerCalculator(final override val maximumAmount: Money) : PaymentScale {

    /** Between the two bounds; bounds that coincide are the last marker, and the scale runs on from it to the top. */
    override fun positionOf(
        selectedAmount: Money,
        lowerBound: Money,
        lowerBoundPosition: BigDecimal,
        upperBound: Money,
        upperBoundPosition: BigDecimal,
    ): BigDecimal = if (lowerBound == upperBound && lowerBoundPosition.compareTo(upperBoundPosition) == 0) {
        positionBetweenBounds(selectedAmount, upperBound, upperBoundPosition, maximumAmount, HUNDRED)
    } else {
        positionBetweenBounds(selectedAmount, lowerBound, lowerBoundPosition, upperBound, upperBoundPosition)
    }

    /** The slider position, 0 to 100, of [selected] on the scale of [markers]. */
    protected fun positionOn(selected: Money, markers: List<Pair<Money, BigDecimal>>): BigDecimal {
        val points = markers.ifEmpty { listOf(maximumAmount to HUNDRED) }
        val first = points.first()
        val last = points.last()
        val position = when {
            selected <= first.first -> percentageOfAmount(selected, first.first, first.second)
            selected >= last.first -> positionOfAmount(selected, last.first, last.second)
            else -> points.zipWithNext()
                .firstOrNull { (low, high) -> selected in minOf(low.first, high.first)..maxOf(low.first, high.first) }
                ?.let { (low, high) -> positionOf(selected, low.first, low.second, high.first, high.second) }
                ?: positionOfAmount(selected, last.first, last.second)
        }
        return position.max(BigDecimal.ZERO).min(HUNDRED)
    }

    /** The amount, to the penny, at slider [position] on the scale of [markers]. */
    protected fun amountOn(position: BigDecimal, markers: List<Pair<Money, BigDecimal>>): Money {
        val points = markers.ifEmpty { listOf(maximumAmount to HUNDRED) }
        val first = points.first()
        val last = points.last()
        val pounds = when {
            position <= first.second -> amountFromLowerPercentage(position, first.first, first.second)
            position >= last.second -> amountFromUpperPercentage(position, HUNDRED.subtract(last.second), last.first, last.second)
            else -> points.zipWithNext()
                .first { (low, high) -> position >= low.second && position <= high.second }
                .let { (low, high) -> amountBetweenBounds(position, low.first, low.second, high.first, high.second) }
        }
        return pounds.percentageToAmount(position)
    }

    protected fun markers(vararg markers: Pair<Money, Float>): List<Pair<Money, BigDecimal>> =
        markers.map { (amount, position) -> amount to position.position() }
}

/** The scale of any number of markers, as the statement states place them. */
class ProgressCalculator(maximumAmount: Money) : MarkerCalculator(maximumAmount) {
    fun toPercentage(selectedPayment: Money, points: List<Pair<Money, BigDecimal>>): BigDecimal = positionOn(selectedPayment, points)

    fun toAmount(percentage: Number, points: List<Pair<Money, BigDecimal>>): Money = amountOn(percentage.position(), points)
}

/** The scale of two markers. */
class TwoMarkerCalculator(maximumAmount: Money) : MarkerCalculator(maximumAmount) {
    fun toPercentage(selectedPayment: Money, first: Pair<Money, Float>, second: Pair<Money, Float>): BigDecimal =
        positionOn(selectedPayment, markers(first, second))

    fun toAmount(percentage: Number, first: Pair<Money, Float>, second: Pair<Money, Float>): Money =
        amountOn(percentage.position(), markers(first, second))
}

/** The scale of three markers: the minimum, interest-only and pay-in-full amounts. */
class ThreeMarkerCalculator(maximumAmount: Money) : MarkerCalculator(maximumAmount) {
    fun toPercentage(
        selectedPayment: Money,
        minimumPayment: Pair<Money, Float>,
        interestOnly: Pair<Money, Float>,
        payInFull: Pair<Money, Float>,
    ): BigDecimal = positionOn(selectedPayment, markers(minimumPayment, interestOnly, payInFull))

    fun toAmount(
        percentage: Number,
        minimumPayment: Pair<Money, Float>,
        interestOnly: Pair<Money, Float>,
        payInFull: Pair<Money, Float>,
    ): Money = amountOn(percentage.position(), markers(minimumPayment, interestOnly, payInFull))
}

/** The scale of five markers, as the seven-point slider of a behind account places them. */
class FiveMarkerCalculator(maximumAmount: Money) : MarkerCalculator(maximumAmount) {
    fun toPercentage(
        selectedPayment: Money,
        sliderFirstAmount: Pair<Money, Float>,
        sliderSecondAmount: Pair<Money, Float>,
        sliderThirdAmount: Pair<Money, Float>,
        sliderFourthAmount: Pair<Money, Float>,
        sliderFifthAmount: Pair<Money, Float>,
    ): BigDecimal = positionOn(
        selectedPayment,
        markers(sliderFirstAmount, sliderSecondAmount, sliderThirdAmount, sliderFourthAmount, sliderFifthAmount),
    )

    fun toAmount(
        percentage: Number,
        sliderFirstAmount: Pair<Money, Float>,
        sliderSecondAmount: Pair<Money, Float>,
        sliderThirdAmount: Pair<Money, Float>,
        sliderFourthAmount: Pair<Money, Float>,
        sliderFifthAmount: Pair<Money, Float>,
    ): Money = amountOn(
        percentage.position(),
        markers(sliderFirstAmount, sliderSecondAmount, sliderThirdAmount, sliderFourthAmount, sliderFifthAmount),
    )
}

/** How near, in slider positions, a selection must come to a marked amount to snap onto it. */
private val SNAP_RANGE = BigDecimal(3)

/** Snaps a selection on the payment slider onto a marked amount near it. */
interface PaymentSnapper {

    /**
     * The one of [possibleAmounts] whose position lies nearest the selection's, when within
     * [SNAP_RANGE] of it; else the amount at the selection's own position.
     */
    fun snap(
        selectedPayment: Money,
        amountToPercent: (Money) -> BigDecimal,
        percentToAmount: (BigDecimal) -> Money,
        possibleAmounts: List<Money>,
    ): Money {
        val position = amountToPercent(selectedPayment)
        val nearest = possibleAmounts.minByOrNull { amountToPercent(it).subtract(position).abs() }
        return if (nearest != null && amountToPercent(nearest).subtract(position).abs() <= SNAP_RANGE) {
            nearest
        } else {
            percentToAmount(position)
        }
    }
}

/** Snaps over the markers of the statement states. */
class GenericPaymentSnapper(private val mapper: ProgressCalculator) : PaymentSnapper {
    fun snap(selectedPayment: Money, points: List<Pair<Money, BigDecimal>>, possibleAmounts: List<Money>): Money = snap(
        selectedPayment = selectedPayment,
        amountToPercent = { mapper.toPercentage(it, points) },
        percentToAmount = { mapper.toAmount(it, points) },
        possibleAmounts = possibleAmounts,
    )
}

/** Snaps over the two markers of a behind account with one step or none, then the statement. */
class Stepped2PointPaymentSnapper(private val mapper: TwoMarkerCalculator) : PaymentSnapper {
    fun snapSingleStep(selectedPayment: Money, repayment: Repayment.Behind.SingleStep, positions: Pair<Float, Float>): Money =
        snapTwoPoint(selectedPayment, repayment.stepAmount, repayment.fullStatementAmount, repayment.fullBalance, positions)

    fun snapNoStep(selectedPayment: Money, repayment: Repayment.Behind.NoStep, positions: Pair<Float, Float>): Money =
        snapTwoPoint(selectedPayment, repayment.suggestedPayment, repayment.fullStatementAmount, repayment.fullBalance, positions)

    private fun snapTwoPoint(selectedPayment: Money, step: Money, statement: Money, balance: Money, positions: Pair<Float, Float>): Money =
        snap(
            selectedPayment = selectedPayment,
            amountToPercent = { mapper.toPercentage(it, step to positions.first, statement to positions.second) },
            percentToAmount = { mapper.toAmount(it, step to positions.first, statement to positions.second) },
            possibleAmounts = listOf(step, statement, balance),
        )
}
