/*
 * Drives PaymentAmountViewModel through the different-amount option with events and reads its
 * state after each one. An amount over the current balance shows an error and disables the button.
 * An amount under the minimum enables it, but continuing first raises a warning dialog and sets no
 * action. Only confirming that dialog produces the navigation to confirmation.
 */
package uk.co.alviro.creditcard.feature_pay_online

import analytics.Analytics
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.payment.option.PayDifferentAmountEvent
import app.payment.option.PayOnlineArgs.PayDifferentAmountArgs
import app.payment.option.PayOnlineUiState.PayDifferentAmountUiState.PayDifferentAmountAction
import app.payment.option.SelectedPaymentOption
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import uk.co.alviro.creditcard.R
import uk.co.alviro.creditcard.core.utils.ResourcesHelperImpl
import uk.co.alviro.creditcard.feature_pay_online.ui.model.PaymentOptionType
import uk.co.alviro.creditcard.feature_pay_online.ui.viewmodels.PaymentAmountViewModel

@RunWith(RobolectricTestRunner::class)
class PayOnlineTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * This Analytics proxy returns null for every call.
     */
    private val analytics = Proxy.newProxyInstance(Analytics::class.java.classLoader, arrayOf(Analytics::class.java)) { _, _, _ -> null } as Analytics

    @Test
    fun aDifferentAmountBelowTheMinimumGoesOnToConfirmationAfterTheWarning() {
        val model = PaymentAmountViewModel(ResourcesHelperImpl(context, analytics))
        // These bounds set the cases below: 150 is over the balance of 100, and 10.50 is under the
        // minimum of 25.
        model.applyArgs(PayDifferentAmountArgs(currentBalance = 100.0, defaultMinAmount = 25.0))

        model.onEvent(PayDifferentAmountEvent.OnAmountChanged("150"))
        assertTrue(model.state.value.showCurrentBalanceErrorMessage)
        assertFalse(model.state.value.ctaEnabled)

        model.onEvent(PayDifferentAmountEvent.OnAmountChanged("10.50"))
        assertTrue(model.state.value.ctaEnabled)
        model.onEvent(PayDifferentAmountEvent.OnContinueClicked)
        assertTrue(model.state.value.showMinimumAmountWarningDialog)
        assertEquals(context.getString(R.string.pay_different_amount_below_minimum_message), model.state.value.warningDialogBody)
        // There is no action yet, because navigation waits until the warning is confirmed.
        assertNull(model.state.value.action)

        model.onEvent(PayDifferentAmountEvent.OnWarningDialogOK)
        val action = model.state.value.action as PayDifferentAmountAction.NavigateToConfirmation
        // The typed 10.50 arrives as 10.5, sent together with the balance, the minimum and the
        // OTHER_AMOUNT type.
        assertEquals(SelectedPaymentOption(10.5, 100.0, 25.0, PaymentOptionType.OTHER_AMOUNT), action.option)
    }
}
