package uk.co.alviro.creditcard.core.base

import java.math.BigDecimal
import java.math.RoundingMode

class MoneyRange(
        private val minimum: Currency,
        private val maximum: Currency
) {
    /**
     * Calculates the percentage of where we are in the interval
     * [min, max] with the specified amount
     *
     * e.g. interval [0, 100], amount: 80 -> percent: 80.0
     *
     * Returns 0 if the amount is not above the minimum
     */
    fun percentageOf(amount: Currency): Double {
        // If minimum equals maximum, total is zero, so any amount above the minimum is reported as
        // 100 percent without dividing.
        val total = maximum.toPounds().subtract(minimum.toPounds())
        val actual = amount.toPounds().subtract(minimum.toPounds())

        if (actual <= BigDecimal.valueOf(0L)) {
            return 0.0
        }

        if (actual >= total) {
            return 100.0
        }

        return actual
                .divide(total, SCALE, RoundingMode.HALF_EVEN)
                .multiply(BigDecimal(100))
                .toDouble()
                .also {
                    // Amounts at or above the maximum return 100 earlier, so this check holds.
                    require(it in 0.0..100.0)
                }
    }

    companion object {
        private const val SCALE: Int = 10
    }
}
