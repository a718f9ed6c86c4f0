package calculator

import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow

/**
 * Repayment arithmetic for a card balance at an APR given in percent, with interest charged
 * monthly (APR / 12) on the month's balance before its payment, as the level payment's annuity
 * formula assumes. The minimum payment is that month's interest plus 1% of the balance, at least
 * 5, and never more than the balance.
 */
class PaymentCalculator {

    private fun monthlyRate(apr: Double) = apr / 100.0 / 12.0

    fun calculateMinimumPayment(balance: Double, apr: Double): Double =
        min(balance, max(MIN_PAYMENT_FLOOR, balance * monthlyRate(apr) + balance * 0.01))

    /** The interest paid in all when the balance is paid down by a fixed monthly payment. */
    fun calculateInterest(balance: Double, apr: Double, monthlyPayment: Double): Double =
        payDown(apr, monthlyPayment, balance).second

    /** The months a fixed monthly payment takes to clear the balance. */
    fun calculateMonthsToClear(apr: Double, monthlyPayment: Double, balance: Double): Int =
        payDown(apr, monthlyPayment, balance).first

    /** The fixed monthly payment that clears the balance in the given number of months. */
    fun calculatePaymentForMonths(apr: Double, balance: Double, months: Int): Double {
        if (months <= 0) return balance
        val rate = monthlyRate(apr)
        return if (rate == 0.0) balance / months else balance * rate / (1 - (1 + rate).pow(-months))
    }

    /** Months and total interest until the balance is cleared; a payment that never clears it stops at MAX_MONTHS. */
    private fun payDown(apr: Double, monthlyPayment: Double, balance: Double): Pair<Int, Double> {
        val rate = monthlyRate(apr)
        var remaining = balance
        var months = 0
        var interest = 0.0
        while (remaining > 0.005 && months < MAX_MONTHS) {
            val charged = remaining * rate
            interest += charged
            remaining = remaining + charged - monthlyPayment
            months++
        }
        return months to interest
    }

    private companion object {
        const val MIN_PAYMENT_FLOOR = 5.0
        const val MAX_MONTHS = 1200
    }
}
