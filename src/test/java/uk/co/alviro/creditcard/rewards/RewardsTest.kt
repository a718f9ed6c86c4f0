/*
 * Drives RewardsViewModel end to end against a CardServicesStandIn server started on a free local
 * port. viewModel wires a real GraphQLClient and RewardsRepositoryImpl to that URL, with
 * reflective proxies for analytics, navigation and remote config. loaded calls getPoints and then
 * pumps Robolectric's main looper until the state leaves LOADING, so each test reads a settled
 * RewardsUiState. Each test must start the server itself, and the @After method stops it. The
 * failure test stops the server before building the client, so nothing listens on the port.
 */
package uk.co.alviro.creditcard.rewards

import analytics.Analytics
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import eventbus.EventBus
import events.EventLogger
import helpers.DispatchersImpl
import java.lang.reflect.Proxy
import logging.Logger
import okhttp3.Headers
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import permission.RemoteConfig
import queries.RewardsQuery
import rewardsdomain.GetRewardsUseCase
import rewardsresources.RewardsIcons
import support.ApiErrorMapper
import uk.co.alviro.creditcard.core.repo.data.local.SecureStorageManager
import uk.co.alviro.creditcard.navigation.AppNavigator
import uk.co.alviro.creditcard.rewards.composables.Action
import uk.co.alviro.creditcard.rewards.composables.ErrorState
import uk.co.alviro.creditcard.rewards.composables.RewardsLinks
import uk.co.alviro.creditcard.rewards.composables.RewardsUiState
import uk.co.alviro.creditcard.rewards.composables.ScreenState
import uk.co.alviro.creditcard.rewards.data.repository.RewardsRepositoryImpl
import uk.co.alviro.creditcard.rewards.ui.RewardsViewModel
import uk.co.alviro.graphql.ClientConfiguration
import uk.co.alviro.graphql.GlobalFailureHandler
import uk.co.alviro.graphql.GraphQLClient
import uk.co.alviro.graphql.GraphQLClientProvider
import uk.co.alviro.standin.CardServicesStandIn

/** The rewards screen's points, read from the stand-in's GraphQL summary, and its information links. */
@RunWith(RobolectricTestRunner::class)
class RewardsTest {

    private val standIn = CardServicesStandIn()

    /**
     * Builds a java.lang.reflect.Proxy for interface T and sends every method call to answer, with
     * the method's name and its arguments. The arguments are null when the method takes none. By
     * default every call returns null.
     */
    private inline fun <reified T> fake(crossinline answer: (String, Array<Any?>?) -> Any? = { _, _ -> null }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, args -> answer(m.name, args) } as T

    /**
     * Builds a fresh graph on each call, so tests share no client. The provider always hands back
     * the one client pointed at url and ignores configure.
     */
    private fun viewModel(url: String): RewardsViewModel {
        val client = GraphQLClient(ClientConfiguration(url, OkHttpClient()), fake<GlobalFailureHandler>())
        val provider = object : GraphQLClientProvider {
            override fun getClient() = client
            override fun configure(baseUrl: String, headers: Headers) = Unit
        }
        val analytics = fake<Analytics>()
        // EventLogger needs a SecureStorageManager bound to Robolectric's application context, and
        // both share one analytics proxy.
        val logger = EventLogger(SecureStorageManager(ApplicationProvider.getApplicationContext(), analytics), analytics)
        val repository = RewardsRepositoryImpl(ApiErrorMapper(EventBus), analytics, logger, Logger(), DispatchersImpl(), provider, RewardsQuery())
        val remoteConfig = fake<RemoteConfig> { name, args -> if (name == "buildUrl") "https://rewards.example/${args!![0]}" else null }
        return RewardsViewModel(fake<AppNavigator>(), GetRewardsUseCase(repository), remoteConfig)
    }

    /**
     * Starts the load and waits at most ten seconds. Each pass idles the main looper to deliver
     * posted state updates, then sleeps 20 ms so work on other threads can finish. When the
     * deadline passes, the state is returned as it stands, so a timeout shows up as a LOADING
     * mismatch rather than a hang. state.value must be non-null by then, or !! throws.
     */
    private fun RewardsViewModel.loaded(): RewardsUiState {
        getPoints()
        val deadline = System.currentTimeMillis() + 10_000
        while (state.value?.screenState == ScreenState.LOADING && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return state.value!!
    }

    @After
    fun stop() = standIn.stop()

    @Test
    fun pointsAndTheirVoucherValueComeFromTheRewardsSummary() {
        val port = standIn.start(0)
        val viewModel = viewModel("http://127.0.0.1:$port/graphql")
        val state = viewModel.loaded()

        assertEquals(ScreenState.SUCCESS_SCREEN, state.screenState)
        assertEquals(1240, state.availablePoints)
        assertEquals(160, state.expiredPoints)
        // voucherValue is a Float, so it is compared with a 0.001 tolerance; the test expects 24.8
        // for 1240 available points.
        assertEquals(24.8f, state.voucherValue, 0.001f)

        // Opening an info sheet sets only the link, and the screen stays SUCCESS_SCREEN. The URL
        // comes from the remoteConfig proxy's buildUrl answer.
        viewModel.showInfoSheet(Action.HOW_TO_EARN_POINTS)
        assertEquals(RewardsLinks.RewardsLink("https://rewards.example/how_to_earn_points", RewardsIcons.HOW_TO_EARN_POINTS), viewModel.state.value!!.link)
        assertEquals(ScreenState.SUCCESS_SCREEN, viewModel.state.value!!.screenState)
    }

    @Test
    fun anUnreachableServerShowsTheConnectionFailure() {
        // Starting and then stopping the server yields a port with no listener, so the request
        // fails to connect; the @After stop then runs on a server that is already stopped.
        val port = standIn.start(0)
        standIn.stop()
        val state = viewModel("http://127.0.0.1:$port/graphql").loaded()

        assertEquals(ScreenState.ERROR_SCREEN, state.screenState)
        assertEquals(ErrorState.CONNECTION_FAILURE, state.errorState)
    }
}
