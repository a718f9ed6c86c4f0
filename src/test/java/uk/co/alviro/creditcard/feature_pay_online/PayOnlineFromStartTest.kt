package uk.co.alviro.creditcard.feature_pay_online

import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performTextReplacement
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import testing.FromStart
import testing.settle
import uk.co.alviro.creditcard.feature_pay_online.ui.PayOnlineActivity

/** Pay online from the Pay tab: the balances offered, another amount taken and paid on (a phone-sized screen, so that its button shows). */
@Config(qualifiers = "w400dp-h900dp")
class PayOnlineFromStartTest : FromStart() {

    @Test
    fun `pay online offers the balances and takes another amount`() {
        openFromPay<PayOnlineActivity>("Pay online")
        await(hasText("Statement balance"))
        await(hasText("Current balance"))
        tap(hasText("Other amount"))
        await(hasText("Pay a different amount"))
        val amount = hasTestTag("PayDifferentAmountScreenContent_MinimumAmountField")
        compose.onNode(amount).performTextReplacement("30")
        await(amount and hasText("£30.0"))
        tap(hasText("PAY AMOUNT"))
        // The flow's confirmation step is a toast.
        settle { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Show Payment Details Confirmation screen", ShadowToast.getTextOfLatestToast())
    }
}
