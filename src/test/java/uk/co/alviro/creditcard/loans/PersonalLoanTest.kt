package uk.co.alviro.creditcard.loans

import analytics.Analytics
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.config.BuildConfigInfoProvider
import eventbus.EventBus
import events.EventLogger
import helpers.DispatchersImpl
import java.lang.reflect.Proxy
import logging.Logger2
import okhttp3.Headers
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import permission.PermissionsProvider
import permission.RemoteConfig
import support.ApiErrorMapper
import uk.co.alviro.creditcard.core.repo.data.local.SecureStorageManager
import uk.co.alviro.creditcard.loans.data.query.PersonalLoanQuery
import uk.co.alviro.creditcard.loans.data.repository.PersonalLoansRepositoryImpl
import uk.co.alviro.creditcard.navigation.AppNavigator
import uk.co.alviro.graphql.ClientConfiguration
import uk.co.alviro.graphql.GlobalFailureHandler
import uk.co.alviro.graphql.GraphQLClient
import uk.co.alviro.graphql.GraphQLClientProvider
import uk.co.alviro.standin.CardServicesStandIn
import usecase.GetPersonalLoanDataUseCase

/** The personal-loan offer screen's check against the stand-in, whose customer has no offer. */
@RunWith(RobolectricTestRunner::class)
class PersonalLoanTest {

    private val standIn = CardServicesStandIn()

    /**
     * Works only for interfaces. Every method of the proxy returns answer(methodName), whatever
     * its arguments, and the default answers null to all of them.
     */
    private inline fun <reified T> fake(crossinline answer: (String) -> Any? = { null }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> answer(m.name) } as T

    @After
    fun stop() = standIn.stop()

    @Test
    fun aCustomerWithoutAnOfferIsToldSo() {
        val port = standIn.start(0)
        // The GlobalFailureHandler proxy returns null from every method.
        val client = GraphQLClient(ClientConfiguration("http://127.0.0.1:$port/graphql", OkHttpClient()), fake<GlobalFailureHandler>())
        val provider = object : GraphQLClientProvider {
            override fun getClient() = client
            override fun configure(baseUrl: String, headers: Headers) = Unit
        }
        val analytics = fake<Analytics>()
        // The BuildConfigInfoProvider proxy answers the same URL string to every method.
        val repository = PersonalLoansRepositoryImpl(ApiErrorMapper(EventBus), analytics,
            EventLogger(SecureStorageManager(ApplicationProvider.getApplicationContext(), analytics), analytics), Logger2(),
            DispatchersImpl(), provider, fake<BuildConfigInfoProvider> { "https://loans.example/apply" }, PersonalLoanQuery())
        // PermissionsProvider denies every check with false, and RemoteConfig answers "opus" to
        // every call.
        val viewModel = PersonalLoanViewModel(GetPersonalLoanDataUseCase(repository), analytics, fake<AppNavigator>(),
            fake<PermissionsProvider> { false }, fake<RemoteConfig> { "opus" })

        viewModel.loadPersonalLoanData()
        // Polls for at most 10 seconds. Each pass runs the main thread's queued work, then sleeps
        // 20 ms so the HTTP call can progress. Past the deadline, the assertion reports whatever
        // state is left.
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.state.value?.screenState in setOf(ScreenState.INITIALISATION, ScreenState.LOADING) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // A state that is still null fails here with a NullPointerException.
        assertEquals(ScreenState.NO_VALID_OFFER, viewModel.state.value!!.screenState)
    }
}
