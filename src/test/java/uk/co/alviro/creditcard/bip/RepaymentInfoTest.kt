/*
 * Feeds summaries built by one helper through GetRepaymentInfoUseCase and checks two things.
 * First, the payment state for accounts that are not overdue. Second, for an overdue account, the
 * step amounts of the Repayment.Behind.BoostRepayment it returns. Those amounts then set the
 * markers of a FiveMarkerCalculator scale, and each slider position is turned into an amount and
 * snapped with Stepped7PointPaymentSnapper. So the checks follow one path: summary, then
 * repayment, then markers, then snapped amount.
 */
package uk.co.alviro.creditcard.bip

import accounts.model.AccountSummary2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import uk.co.alviro.android.dataclasses.AccountSummaryResponse
import uk.co.alviro.android.dataclasses.SuggestedPayment
import uk.co.alviro.android.dataclasses.SuggestedPaymentType
import uk.co.alviro.creditcard.bip.usecase.GetRepaymentInfoUseCase
import uk.co.alviro.creditcard.core.base.ofPence
import uk.co.alviro.creditcard.core.repo.PaymentState
import uk.co.alviro.creditcard.core.repo.Repayment
import uk.co.alviro.creditcard.ui.orion.payment.FiveMarkerCalculator
import uk.co.alviro.creditcard.ui.orion.payment.PaymentSliderView
import uk.co.alviro.creditcard.ui.orion.payment.Stepped7PointPaymentSnapper

/** The repayment the calculator reads from the account summary, and the behind account's slider over its steps. */
@RunWith(RobolectricTestRunner::class)
class RepaymentInfoTest {

    /**
     * Every field is fixed except the overdue flag, the pence repaid and the suggested steps. The
     * last statement balance is 310.40, which is 31040 pence.
     */
    private fun summary(overdue: Boolean, repaidPence: Int, steps: List<SuggestedPayment> = emptyList()) = AccountSummary2(
        AccountSummaryResponse(
            cardNumber = "4000123412341234", customerNumber = null, accountNumber = null, customerEmbossedName = "J SMITH",
            customerSignatureName = "John Smith", cardExpiryMonth = "09", cardExpiryYear = "2029", creditLimit = 1200f,
            availableToSpend = 849.75f, todaysDate = "2026-12-16", paymentDueDate = "2026-12-22", balanceAmount = 350.25f,
            currentNonBnplBalance = null, currentPaymentDue = 2500, interestOnBalanceAmount = null, balanceRepaymentForDirectDebit = null,
            directDebitAmount = null, projectedInterest = null, arrearsAmount = null, lastStatementBalance = 310.40f, apr = "34.9",
            creditLimitIncreaseAmount = null, currentCycleBillWasPaid = false, isCustomerOverdue = overdue, typeOfSpendCap = "None",
            spendCapAmount = 0f, spendCapReached = null, spendCapExceededAmount = null, suggestedPayments = steps,
            currentRepayments = repaidPence,
        )
    )

    @Test
    fun theSummaryGivesTheStatementStateOrTheBehindSteps() {
        val useCase = GetRepaymentInfoUseCase()
        assertEquals(PaymentState.NO_PAYMENT, useCase.execute(summary(overdue = false, repaidPence = 0)).paymentState)
        // 4000 pence repaid is less than the 31040-pence statement balance, and the test expects
        // part paid.
        assertEquals(PaymentState.STATEMENT_PART_PAID, useCase.execute(summary(overdue = false, repaidPence = 4000)).paymentState)
        // 31040 pence equals the lastStatementBalance of 310.40.
        assertEquals("the statement repaid, balance left", PaymentState.STATEMENT_PAID_WITH_REMAINING_BALANCE,
            useCase.execute(summary(overdue = false, repaidPence = 31040)).paymentState)

        // The cast fails if an overdue summary yields any other Repayment type.
        val behind = useCase.execute(summary(overdue = true, repaidPence = 0, steps = listOf(
            SuggestedPayment(40f, SuggestedPaymentType.PASTDUE_ONLY), SuggestedPayment(25f, SuggestedPaymentType.OVERLIMIT_ONLY),
            SuggestedPayment(65f, SuggestedPaymentType.PASTDUE_AND_OVERLIMIT), SuggestedPayment(80f, SuggestedPaymentType.CLEAR),
        ))) as Repayment.Behind.BoostRepayment
        // The steps map to pence as follows: 40f past due gives 4000 overdue, 25f over limit gives
        // 2500, 65f gives the combined 6500, and the 80f clearing step gives the 8000 suggested
        // payment. 31040 matches the statement balance.
        assertEquals(listOf(ofPence(4000), ofPence(2500), ofPence(6500), ofPence(8000), ofPence(31040)),
            listOf(behind.overdueAmount, behind.overLimitAmount, behind.combinedAmount, behind.suggestedPayment, behind.fullStatementAmount))

        // The slider's first two markers are the smaller and the larger step; a selection near a marker takes its amount.
        val positions = PaymentSliderView.sevenPointPositions
        val scale = FiveMarkerCalculator(behind.fullBalance)
        // Places the five amounts on their seven-point positions, turns the position into an
        // amount on that scale, then snaps it with snapPastDue.
        val atPosition = { position: Int ->
            val amount = scale.toAmount(position, behind.overLimitAmount to positions.first, behind.overdueAmount to positions.second,
                behind.combinedAmount to positions.third, behind.suggestedPayment to positions.fourth, behind.fullStatementAmount to positions.fifth)
            Stepped7PointPaymentSnapper(scale).snapPastDue(amount, behind, positions)
        }
        // Position 11 lands on the over-limit marker (2500) and position 29 on the overdue marker
        // (4000).
        assertEquals(ofPence(2500), atPosition(11))
        assertEquals(ofPence(4000), atPosition(29))
        // 19520 lies between the clearing payment of 8000 and the statement amount of 31040.
        assertEquals("between the clearing payment and the statement, no marker near", ofPence(19520), atPosition(80))
    }
}
