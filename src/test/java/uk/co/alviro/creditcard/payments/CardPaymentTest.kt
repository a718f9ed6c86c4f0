/*
 * Drives PaymentsViewModel directly against a CardServicesStandIn server on a local port, with
 * real repositories, use cases and a ConnectionClient, and reflection proxies for analytics, the
 * database and app state. Each test builds the model through viewModel(), which starts the server.
 * It then steps the screen by calling the model's handlers, waiting with settle until the server's
 * answers move it to the expected ScreenState. The second test also marks the payment session as
 * authenticated on the server before feeding the 3-D Secure result, and it renders ErrorScreen to
 * check which buttons a decline offers.
 */
package uk.co.alviro.creditcard.payments

import analytics.Analytics
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import app.mapper.ApiResponseMapper
import app.viewmodel.AppState2
import uk.co.alviro.creditcard.app.BrandConfigImpl
import eventbus.EventBus
import events.EventLogger
import helpers.DispatchersImpl
import uk.co.alviro.creditcard.core.utils.ResourcesHelperImpl
import java.lang.reflect.Proxy
import logging.Logger
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import permission.EntitlementStore
import permission.PermissionsProvider
import support.ApiErrorMapper
import uk.co.alviro.android.ConnectionClient
import uk.co.alviro.auth.TokenContainer
import uk.co.alviro.auth.TokenRepository
import uk.co.alviro.creditcard.core.repo.AccountRepositoryImpl
import uk.co.alviro.creditcard.core.repo.NativePaymentsRepositoryImpl
import uk.co.alviro.creditcard.core.repo.data.local.AppDatabase
import uk.co.alviro.creditcard.core.repo.data.local.SecureStorageManager
import uk.co.alviro.creditcard.core.utils.DateProviderImpl
import uk.co.alviro.creditcard.payments.models.PaymentsScreenState.PaymentOption
import uk.co.alviro.creditcard.payments.models.PaymentsScreenState.ScreenState
import uk.co.alviro.creditcard.payments.usecases.DeleteSavedCardUseCase
import uk.co.alviro.creditcard.payments.usecases.GetPaymentsAmountsUseCase
import uk.co.alviro.creditcard.payments.usecases.GetSavedCardsUseCase
import uk.co.alviro.creditcard.payments.usecases.MakeCardDefaultUseCase
import uk.co.alviro.creditcard.payments.usecases.MakePaymentUseCase
import uk.co.alviro.creditcard.payments.usecases.PutPaymentSessionUseCase
import uk.co.alviro.creditcard.shared_usecases.DirectDebitCycleUseCase
import uk.co.alviro.creditcard.shared_usecases.GetAccountFullDetailsUseCase
import uk.co.alviro.standin.CardServicesStandIn
import testing.settle
import testing.withComposeActivity
import uk.co.alviro.creditcard.payments.ui.screens.ErrorScreen

/** Card payments against the stand-in: with the saved card, with a new card through 3-D Secure, and a decline's error screen. */
@RunWith(RobolectricTestRunner::class)
class CardPaymentTest {

    /**
     * Started inside viewModel(), whose start(0) result is the port put into the client URL, and
     * stopped after each test. The second test writes into its authenticatedSessions.
     */
    private val standIn = CardServicesStandIn()
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val compose = createComposeRule()

    /**
     * The compose rule is wrapped into this chain by withComposeActivity; only the second test
     * sets content through compose.
     */
    @get:Rule
    val rules: RuleChain = withComposeActivity(compose)

    /**
     * The answer sees only the method name. A null answer falls back to false for primitive
     * boolean returns and to null for anything else, so with the default answer every non-boolean
     * call on these fakes returns null.
     */
    private inline fun <reified T> fake(crossinline answer: (String) -> Any? = { null }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            answer(m.name) ?: if (m.returnType == Boolean::class.javaPrimitiveType) false else null
        } as T

    @After
    fun stop() = standIn.stop()

    /**
     * Builds the whole chain the model uses: one ConnectionClient to the server, shared by both
     * repositories, wrapped in the use cases. The server is started here, so no test can reach it
     * before calling this.
     */
    private fun viewModel(): PaymentsViewModel {
        val port = standIn.start(0)
        val client = ConnectionClient(context, TokenContainer(), "http://127.0.0.1:$port/", "1.0", 1, "Opus", null, TokenRepository(context, false))
        val analytics = fake<Analytics>()
        val errors = ApiErrorMapper(EventBus)
        val events = EventLogger(SecureStorageManager(context, analytics), analytics)
        // Only isSavedCardsEnabled answers true; every other boolean permission check gets the
        // fake's false.
        val permissions = fake<PermissionsProvider> { if (it == "isSavedCardsEnabled") true else null }
        val accounts = AccountRepositoryImpl(client, ApiResponseMapper(), fake<AppDatabase>(), EntitlementStore(), errors, analytics,
            events, Logger(), DispatchersImpl())
        val payments = NativePaymentsRepositoryImpl(client, ApiResponseMapper(), errors, analytics, permissions, events, Logger(),
            DispatchersImpl(), fake<AppDatabase>())
        val brand = BrandConfigImpl()
        return PaymentsViewModel(GetPaymentsAmountsUseCase(payments), brand, MakePaymentUseCase(payments),
            GetAccountFullDetailsUseCase(accounts), PutPaymentSessionUseCase(payments), GetSavedCardsUseCase(payments),
            MakeCardDefaultUseCase(payments), DeleteSavedCardUseCase(payments), DirectDebitCycleUseCase(DateProviderImpl()),
            permissions, analytics, Logger(), ResourcesHelperImpl(context, analytics), fake<AppState2>())
    }

    @Test
    fun theCurrentBalanceIsPaidWithTheSavedCard() {
        val viewModel = viewModel()
        // With no preset amount, the model loads amounts and cards from the server; settle waits
        // until that has moved it to the amount choice.
        viewModel.initialise(false, null, null, null, elvaRaAvailable = false, isStandalone = false)
        settle { viewModel.screenState.value!!.screenState == ScreenState.SELECT_AMOUNT_SCREEN }
        val amounts = viewModel.screenState.value!!
        assertTrue(amounts.currentBalance > 0.0)
        // The default card comes from the server's saved cards, so this check depends on the
        // CardServicesStandIn data.
        assertEquals("4242", amounts.defaultCard!!.lastFourDigits)

        viewModel.selectAmount(PaymentOption.CurrentBalance)
        // Continue from the amount choice reaches confirmation without waiting, which is why it is
        // asserted without settle.
        viewModel.onContinueClicked()
        assertEquals(ScreenState.CONFIRM_PAYMENT, viewModel.screenState.value!!.screenState)
        viewModel.onCvvChanged("123")
        // The second Continue, now with a CVV, sends the payment, and success only arrives once
        // the server answers.
        viewModel.onContinueClicked()
        settle { viewModel.screenState.value!!.screenState == ScreenState.SUCCESS_SCREEN }
        val paid = viewModel.screenState.value!!
        assertTrue(paid.paymentReference.startsWith("PAY"))
        // The paid amount must match the balance read at the start, within 0.001 to allow for
        // Double rounding.
        assertEquals(amounts.currentBalance, paid.paymentAmount, 0.001)
    }

    @Test
    fun aNewCardIsSavedAfterTheChallengeAndADeclineOffersTheWayOut() {
        val viewModel = viewModel()
        // The preset "Other" amount of 12.5 skips the amount choice, so settle waits for
        // confirmation directly.
        viewModel.initialise(false, "Other", 12.5, null, elvaRaAvailable = true, isStandalone = false)
        settle { viewModel.screenState.value!!.screenState == ScreenState.CONFIRM_PAYMENT }
        viewModel.onPayNewCardClicked()
        viewModel.onCardNumberChanged("5555555555554444")
        viewModel.onExpiryChanged("1239")
        viewModel.onCvvChanged("123")
        // Saving is toggled before Continue; the isCardSaved check after success depends on this
        // step.
        viewModel.onSaveCardClicked()
        assertTrue(viewModel.screenState.value!!.cardDetailsContinueButtonEnabled)
        // Two Continues: after the first leaves the card form and the second submits, the state
        // waits on is3DSAuthenticationRequired while still on confirmation.
        viewModel.onContinueClicked()
        viewModel.onContinueClicked()
        settle { viewModel.screenState.value!!.is3DSAuthenticationRequired }
        assertEquals(ScreenState.CONFIRM_PAYMENT, viewModel.screenState.value!!.screenState)

        // The 3-D Secure server (none stands in) has authenticated the session that the SDK reports Successful.
        standIn.authenticatedSessions += viewModel.screenState.value!!.pspSessionId
        // Order matters here: the session must already be in authenticatedSessions when this
        // Successful result is fed in, so the server accepts the payment that follows.
        viewModel.onCheckoutAuthResult(bundle = Bundle().apply { putString("sdkResultType", "Successful") })
        settle { viewModel.screenState.value!!.screenState == ScreenState.SUCCESS_SCREEN }
        assertTrue(viewModel.screenState.value!!.isCardSaved)
        assertEquals("Mastercard ending 4444", viewModel.screenState.value!!.paymentScheme)

        // A number that fails the server's check is declined: no retry, the faster payment instead.
        viewModel.onTryAgainClicked()
        // The same model and server carry on from the success screen; save card is not chosen this
        // time.
        viewModel.onPayNewCardClicked()
        viewModel.onCardNumberChanged("4000000000000001")
        viewModel.onExpiryChanged("1239")
        viewModel.onCvvChanged("123")
        viewModel.onContinueClicked()
        viewModel.onContinueClicked()
        settle { viewModel.screenState.value!!.screenState == ScreenState.ERROR_SCREEN }
        // ErrorScreen is rendered alone, with no-op lambdas for its first two actions and the
        // model's onPayOnlineClicked for the last, so the click below reaches the model directly.
        compose.setContent { ErrorScreen(viewModel.screenState.value!!, {}, {}, viewModel::onPayOnlineClicked) }
        // A decline must not offer a retry: the try-again label, looked up by its string resource,
        // must be absent.
        compose.onNodeWithText(context.getString(PaymentsStringIds.button_try_again)).assertDoesNotExist()
        compose.onNodeWithText(context.getString(PaymentsStringIds.button_pay_online)).performClick()
        assertEquals(ScreenState.EXIT_TO_PAY_ONLINE, viewModel.screenState.value!!.screenState)
    }
}
