package uk.co.alviro.feature_faster_payments

import analytics.Analytics
import androidx.test.core.app.ApplicationProvider
import app.mapper.ApiResponseMapper
import eventbus.EventBus
import events.EventLogger
import helpers.DispatchersImpl
import java.lang.reflect.Proxy
import logging.Logger
import logging.Logger2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import payments.PaymentCreationResult
import app.viewmodel.AppState2
import payonline.CreatePaymentUseCase
import payonline.FasterPaymentRepository
import payonline.GetPayOnlineAmountsUseCase
import permission.EntitlementStore
import permission.PermissionsProvider
import support.ApiErrorMapper
import uk.co.alviro.android.ConnectionClient
import uk.co.alviro.auth.TokenContainer
import uk.co.alviro.auth.TokenRepository
import uk.co.alviro.creditcard.core.repo.AccountRepositoryImpl
import uk.co.alviro.creditcard.core.repo.data.local.AppDatabase
import uk.co.alviro.creditcard.core.repo.data.local.SecureStorageManager
import uk.co.alviro.creditcard.core.utils.DateProviderImpl
import uk.co.alviro.creditcard.shared_usecases.DirectDebitCycleUseCase
import uk.co.alviro.creditcard.shared_usecases.GetAccountFullDetailsUseCase
import uk.co.alviro.creditcard.shared_usecases.ClearAccountsUseCase
import uk.co.alviro.feature_faster_payments.result.FasterPaymentResultViewModel
import uk.co.alviro.standin.CardServicesStandIn
import usecases.GetPaymentStatusUseCase
import testing.settle

/** A faster payment against the stand-in: the amounts load, the statement amount is chosen and the bank's page comes back. */
@RunWith(RobolectricTestRunner::class)
class FasterPaymentTest {

    private val standIn = CardServicesStandIn()
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()

    private inline fun <reified T> fake(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            if (m.returnType == Boolean::class.javaPrimitiveType) false else null
        } as T

    @After
    fun stop() = standIn.stop()

    @Test
    fun theStatementAmountIsPaidAtTheBanksPage() {
        val port = standIn.start(0)
        val client = ConnectionClient(context, TokenContainer(), "http://127.0.0.1:$port/", "1.0", 1, "Opus", null, TokenRepository(context, false))
        val analytics = fake<Analytics>()
        val errors = ApiErrorMapper(EventBus)
        val mapper = ApiResponseMapper()
        val accounts = AccountRepositoryImpl(client, mapper, fake<AppDatabase>(), EntitlementStore(), errors, analytics,
            EventLogger(SecureStorageManager(context, analytics), analytics), Logger(), DispatchersImpl())
        val payments = FasterPaymentRepository(context, client, mapper, errors)
        val viewModel = FasterPaymentViewModel(analytics, CreatePaymentUseCase(payments),
            DirectDebitCycleUseCase(DateProviderImpl()), GetPayOnlineAmountsUseCase(payments),
            GetAccountFullDetailsUseCase(accounts), Logger2(), fake<PermissionsProvider>())

        viewModel.start(null)
        assertEquals(FasterPaymentViewModel.ScreenState.SelectAmount, viewModel.screenState.value)
        viewModel.getPayOnlineDetails()
        settle { viewModel.detailsResult.value != null }
        assertEquals(FasterPaymentViewModel.DetailsResult.Success, viewModel.detailsResult.value)
        assertTrue(viewModel.payOnlineAmounts.isStatementPayable)

        viewModel.amount = viewModel.payOnlineAmounts.statementAmount
        viewModel.createPayment()
        settle { viewModel.paymentResult.value != null }
        val result = viewModel.paymentResult.value as PaymentCreationResult.ExternalUrlResult
        assertTrue(result.url, result.url.startsWith("http://127.0.0.1:$port/elvara/bank/"))

        // Back from the bank's page, the result screen asks for the payment's status.
        val resultModel = FasterPaymentResultViewModel(GetPaymentStatusUseCase(payments), CreatePaymentUseCase(payments),
            analytics, Logger(), fake<AppState2>(), ClearAccountsUseCase(accounts))
        resultModel.startPaymentCheck()
        settle { resultModel.viewState.value == FasterPaymentResultViewModel.ViewState.PaymentSuccessState }
        assertEquals(FasterPaymentResultViewModel.ViewState.PaymentSuccessState, resultModel.viewState.value)
        assertEquals(viewModel.amount, resultModel.paymentDetails!!.amount, 0.001)
    }
}
