package uk.co.alviro.creditcard.bip.usecase

import accounts.model.AccountSummary2
import java.math.BigDecimal
import java.math.RoundingMode
import uk.co.alviro.creditcard.core.base.CurrencyUnit
import uk.co.alviro.creditcard.core.base.Money
import uk.co.alviro.creditcard.core.repo.Repayment

/** The interest of a chosen payment: the next month's, and what paying the same each month costs over a year. */
data class CalculateInterestResult(val interest: Money, val interestOver12Months: InterestOver12Months)

/** Twelve months of paying the same amount: the interest charged in all and the balance left. */
data class InterestOver12Months(val totalInterest: Money, val remainingBalance: Money)

/**
 * Interest at the account's APR, charged monthly (APR / 12) on the balance that a payment leaves
 * unpaid; a payment that clears the balance leaves none.
 */
class CalculateInterestUseCase {

    fun calculateInterest(summary: AccountSummary2, selectedPayment: Money): CalculateInterestResult =
        calculate(BigDecimal(summary.balanceAmount.toString()), summary.aprValue, selectedPayment)

    fun estimateInterest(selectedPayment: Money, repayment: Repayment): CalculateInterestResult =
        calculate(repayment.fullBalance.toPounds(), repayment.apr, selectedPayment)

    private fun calculate(balance: BigDecimal, apr: Double, payment: Money): CalculateInterestResult {
        val monthlyRate = BigDecimal(apr.toString()).divide(BigDecimal(1200), 10, RoundingMode.HALF_EVEN)
        val paid = payment.toPounds()
        var remaining = balance
        var total = BigDecimal.ZERO
        var firstMonth = BigDecimal.ZERO
        repeat(12) { month ->
            val left = remaining.subtract(paid).max(BigDecimal.ZERO)
            val charged = left.multiply(monthlyRate)
            if (month == 0) firstMonth = charged
            total = total.add(charged)
            remaining = left.add(charged)
        }
        return CalculateInterestResult(pounds(firstMonth), InterestOver12Months(pounds(total), pounds(remaining)))
    }

    private fun pounds(value: BigDecimal): Money = Money(value.setScale(2, RoundingMode.HALF_UP), CurrencyUnit.POUNDS)
}
