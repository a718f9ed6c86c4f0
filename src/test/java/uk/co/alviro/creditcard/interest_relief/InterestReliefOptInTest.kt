/*
 * Drives TorroTraViewModel through a status check, an opt-in and a second status check, with a
 * TorroTraRepository over a real GraphQL client to a CardServicesStandIn server on a free port.
 * Every other dependency is a null-returning proxy. After each view model call the test settles on
 * the state LiveData until that step's outcome or an error appears, then asserts. The order
 * matters: the second check reads ACCEPTED only because the opt-in before it changed the server's
 * record.
 */
package uk.co.alviro.creditcard.interest_relief

import analytics.Analytics
import java.lang.reflect.Proxy
import okhttp3.Headers
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import permission.RemoteConfig
import uk.co.alviro.creditcard.core.repo.data.local.AppDatabase
import uk.co.alviro.creditcard.interest_relief.model.TorroTraStatus
import uk.co.alviro.creditcard.interest_relief.repository.TorroTraRepository
import uk.co.alviro.creditcard.navigation.AppNavigator
import uk.co.alviro.graphql.ClientConfiguration
import uk.co.alviro.graphql.GlobalFailureHandler
import uk.co.alviro.graphql.GraphQLClient
import uk.co.alviro.graphql.GraphQLClientProvider
import uk.co.alviro.standin.CardServicesStandIn
import usecases.GetInterestReliefStatusUseCase
import usecases.InterestReliefOptInUseCase
import testing.settle

/** The interest relief job against the stand-in: an open offer is read, opted in to, and then reads as accepted. */
@RunWith(RobolectricTestRunner::class)
class InterestReliefOptInTest {

    private val standIn = CardServicesStandIn()

    /**
     * Every proxied method returns null, so a called method with a primitive return type would
     * throw NullPointerException.
     */
    private inline fun <reified T> fake(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    @After
    fun stop() = standIn.stop()

    @Test
    fun anOpenOfferIsOptedIntoAndThenReadsAsAccepted() {
        val port = standIn.start(0)
        val client = GraphQLClient(ClientConfiguration("http://127.0.0.1:$port/graphql", OkHttpClient()), fake<GlobalFailureHandler>())
        // Ignoring configure keeps the repository on the local server.
        val repository = TorroTraRepository(object : GraphQLClientProvider {
            override fun getClient() = client
            override fun configure(baseUrl: String, headers: Headers) = Unit
        })
        val viewModel = TorroTraViewModel(GetInterestReliefStatusUseCase(repository), InterestReliefOptInUseCase(repository),
            fake<AppNavigator>(), fake<AppDatabase>(), fake<RemoteConfig>(), fake<Analytics>())

        viewModel.checkTorroTraOfferStatus()
        // Both conditions are needed: status must leave INITIALISED and loading must be false, so
        // a load still in flight is not read.
        settle { viewModel.state.value?.status != TorroTraStatus.INITIALISED && viewModel.state.value?.loading == false }
        assertEquals(TorroTraStatus.AVAILABLE, viewModel.state.value!!.status)

        viewModel.optIn()
        // Stopping on an error too means a failed opt-in ends the wait and fails at the
        // assertions, not by timing out.
        settle { viewModel.state.value?.optedIn == true || viewModel.state.value?.error != null }
        assertTrue(viewModel.state.value!!.optedIn)
        assertNull(viewModel.state.value!!.error)

        viewModel.checkTorroTraOfferStatus()
        // Same pattern: an error ends the wait and then fails the status assertion.
        settle { viewModel.state.value?.status == TorroTraStatus.ACCEPTED || viewModel.state.value?.error != null }
        assertEquals(TorroTraStatus.ACCEPTED, viewModel.state.value!!.status)
    }
}
