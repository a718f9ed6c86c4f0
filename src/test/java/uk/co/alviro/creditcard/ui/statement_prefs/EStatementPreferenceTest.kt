/*
 * Checks the e-statement preference view model against a local card-services server, using a real
 * connection client, auth repository and preference repository. The test first signs in through a
 * passcode challenge. It then reads the delivery type, changes it, and reads it again. The sign-in
 * runs on the same ConnectionClient that the preference repository uses afterwards, and it is
 * finished before that repository is built. Each test starts the server itself, and stop shuts it
 * down afterwards.
 */
package uk.co.alviro.creditcard.ui.statement_prefs

import analytics.Analytics
import androidx.test.core.app.ApplicationProvider
import app.mapper.ApiResponseMapper
import auth.AnswerPasscodeChallengeRequest
import brand.BrandConfig
import eventbus.EventBus
import events.EventLogger
import helpers.DispatchersImpl
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import logging.Logger
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import state.EStatementComposeState
import support.ApiErrorMapper
import uk.co.alviro.android.ConnectionClient
import uk.co.alviro.auth.TokenContainer
import uk.co.alviro.auth.TokenRepository
import uk.co.alviro.creditcard.core.repo.AuthRepositoryImp
import uk.co.alviro.creditcard.core.repo.PreferenceRepositoryImpl
import uk.co.alviro.creditcard.core.repo.data.local.AppPreferences
import uk.co.alviro.creditcard.core.repo.data.local.DatabaseImp
import uk.co.alviro.creditcard.core.repo.data.local.ExternalStorage
import uk.co.alviro.creditcard.core.repo.data.local.SecureStorageManager
import uk.co.alviro.creditcard.core.utils.callsign.CallsignMapiRequestParameters
import uk.co.alviro.creditcard.ui.statement_prefs.EStatementComposeViewModel.PreferenceType
import uk.co.alviro.standin.CardServicesStandIn
import usecase.GetStatementDeliveryUseCase
import usecase.UpdateStatementDeliveryUseCase
import testing.settle

/** A signed-in customer sees how statements reach them and switches to paper. */
@RunWith(RobolectricTestRunner::class)
class EStatementPreferenceTest {

    private val standIn = CardServicesStandIn()
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()

    /**
     * Builds a dynamic proxy for interface T in which every method returns answer(method name) and
     * ignores its arguments; T must be an interface. With the default answer every call yields
     * null, and for a method with a primitive return type the proxy throws NullPointerException.
     */
    private inline fun <reified T> fake(crossinline answer: (String) -> Any? = { null }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> answer(m.name) } as T

    @After
    fun stop() = standIn.stop()

    private fun signedInViewModel(): EStatementComposeViewModel {
        // Port 0 lets the system choose a port; start returns it for the base URL below.
        val port = standIn.start(0)
        val client = ConnectionClient(context, TokenContainer(), "http://127.0.0.1:$port/", "1.0", 1, "Opus", null, TokenRepository(context, false))
        val analytics = fake<Analytics>()
        val errors = ApiErrorMapper(EventBus)
        val events = EventLogger(SecureStorageManager(context, analytics), analytics)
        val database = DatabaseImp(AppPreferences(context), ExternalStorage(context), SecureStorageManager(context, analytics))
        // fake { false } answers every call with false. The BrandConfig answers getBrandName with
        // the brand name and every other call with false.
        val auth = AuthRepositoryImp(client, fake(), fake(), ApiResponseMapper(), database, errors, analytics, events,
            Logger(), DispatchersImpl(), fake { false }, fake(), fake<BrandConfig> { if (it == "getBrandName") "Opus" else false })
        // runBlocking keeps the challenge fetch and the answer in order, and both finish before
        // the preference repository is built.
        runBlocking {
            val challenge = auth.fetchTransactionDetail("jsmith")
            // Each challenge value is used as a zero-based position in the passcode string, and
            // the digit at that position is the answer: positions 1 and 3 give 4 and 8.
            val digits = challenge.passcodeChallenge.map { "246810"[it].digitToInt() }.toTypedArray()
            // Sends back the challenge positions, their digits and the challenge's key, which
            // completes the sign-in on this client.
            auth.submitCardRequestWithCallSign(
                AnswerPasscodeChallengeRequest(challenge.passcodeChallenge.toList(), digits, challenge.passcodeIndexesKey),
                CallsignMapiRequestParameters()
            )
        }
        val preferences = PreferenceRepositoryImpl(client, ApiResponseMapper(), errors, analytics, events, Logger(), DispatchersImpl())
        return EStatementComposeViewModel(GetStatementDeliveryUseCase(preferences), UpdateStatementDeliveryUseCase(preferences), analytics, Logger())
    }

    /**
     * Starts a load, waits until options holds the Loaded state, then returns the selected
     * preference, which may be null.
     */
    private fun EStatementComposeViewModel.loaded(): PreferenceType? {
        loadEStatementOptions()
        settle { options.value is EStatementComposeState.Loaded }
        return (options.value as EStatementComposeState.Loaded).options.selected
    }

    @Test
    fun theDeliveryIsShownAndAChangeIsSaved() {
        val viewModel = signedInViewModel()
        assertEquals(PreferenceType.DIGITAL, viewModel.loaded())

        var saved = false
        // onError rethrows, so a failed save fails the test rather than leaving saved false.
        viewModel.onSaveAndContinueClicked(PreferenceType.PAPER, onSuccess = { saved = true }, onError = { throw it })
        settle { saved }
        assertTrue(saved)
        // A second load through the use case shows that the change was stored by the server, not
        // only held in the view model.
        assertEquals(PreferenceType.PAPER, viewModel.loaded())
    }
}
