/*
 * Signs in through AuthRepositoryImp and then reads details through AccountRepositoryImpl, both
 * built by repositories() over one ConnectionClient and one DatabaseImp. The flow is ordered:
 * fetchTransactionDetail for the username returns a passcode challenge and key, answer() turns a
 * passcode into the digits at the challenged positions, and submitCardRequestWithCallSign sends
 * them. Only then are account details read. Passing false to setDirectDebitEnabled returns the
 * same object again, while passing true returns a different one. A wrong passcode must make the
 * submit throw.
 */
package uk.co.alviro.creditcard.core.repo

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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import support.ApiErrorMapper
import uk.co.alviro.android.ConnectionClient
import uk.co.alviro.auth.TokenContainer
import uk.co.alviro.auth.TokenRepository
import uk.co.alviro.creditcard.core.repo.data.local.AppPreferences
import uk.co.alviro.creditcard.core.repo.data.local.DatabaseImp
import uk.co.alviro.creditcard.core.repo.data.local.ExternalStorage
import uk.co.alviro.creditcard.core.repo.data.local.SecureStorageManager
import uk.co.alviro.creditcard.core.utils.callsign.CallsignMapiRequestParameters
import uk.co.alviro.standin.CardServicesStandIn

/**
 * Signing in through the repositories as RepositoryModule builds them: the username's passcode
 * challenge, the passcode answer, then the account's details, cached until a forced refresh.
 */
@RunWith(RobolectricTestRunner::class)
class SignInRepositoryTest {

    private val standIn = CardServicesStandIn()
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()

    /**
     * Builds a proxy of interface T that answers every call with answer(method name), ignoring the
     * arguments, and with null by default; being inline and reified lets T::class.java be read at
     * the call site.
     */
    private inline fun <reified T> fake(crossinline answer: (String) -> Any? = { null }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> answer(m.name) } as T

    @After
    fun stop() = standIn.stop()

    private fun repositories(): Pair<CardAccountRepository, UserAccountRepository> {
        val port = standIn.start(0)
        val client = ConnectionClient(context, TokenContainer(), "http://127.0.0.1:$port/", "1.0", 1, "Opus", null, TokenRepository(context, false))
        val analytics = fake<Analytics>()
        val database = DatabaseImp(AppPreferences(context), ExternalStorage(context), SecureStorageManager(context, analytics))
        val errors = ApiErrorMapper(EventBus)
        val events = EventLogger(SecureStorageManager(context, analytics), analytics)
        // Answers "Opus" for getBrandName and false for every other method, so all the brand's
        // Boolean settings read false.
        val brand = fake<BrandConfig> { if (it == "getBrandName") "Opus" else false }
        // The untyped fake() arguments take their interface from the constructor's parameter
        // types; fake { false } makes every method of its type answer false.
        val auth = AuthRepositoryImp(client, fake(), fake(), ApiResponseMapper(), database, errors, analytics, events,
            Logger(), DispatchersImpl(), fake { false }, fake(), brand)
        val account = AccountRepositoryImpl(client, ApiResponseMapper(), database, permission.EntitlementStore(), errors, analytics, events, Logger(), DispatchersImpl())
        return auth to account
    }

    /**
     * Keeps the challenged indexes and picks the passcode's digit at each one: for challenge [1,
     * 3, 5] and "246810" the digits are [4, 8, 0]. An index beyond the passcode throws, and so
     * does a non-digit character.
     */
    private fun answer(challenge: IntArray, passcode: String, key: String) =
        AnswerPasscodeChallengeRequest(challenge.toList(), challenge.map { passcode[it].digitToInt() }.toTypedArray(), key)

    @Test
    fun theRightPasscodeSignsInAndTheAccountDetailsAreCached() = runBlocking {
        val (auth, account) = repositories()
        // The challenge holds the positions to answer (passcodeChallenge) and the key
        // (passcodeIndexesKey) that must go back with the answer.
        val challenge = auth.fetchTransactionDetail("jsmith")

        assertTrue(auth.submitCardRequestWithCallSign(
            answer(challenge.passcodeChallenge, "246810", challenge.passcodeIndexesKey), CallsignMapiRequestParameters()))

        val details = account.setDirectDebitEnabled(false)
        assertEquals(details.customerNumber2, account.loadStatements()?.customerNumber)
        // This compares identity, not equality: false returns the very object from the first call,
        // and true must return a different one.
        assertTrue(details === account.setDirectDebitEnabled(false))
        assertFalse(details === account.setDirectDebitEnabled(true))
    }

    @Test
    fun aWrongPasscodeIsRefused() = runBlocking {
        val (auth, _) = repositories()
        val challenge = auth.fetchTransactionDetail("jsmith")
        // Any Exception from the submit counts as a refusal; fail() throws AssertionError, which
        // is not an Exception, so the catch cannot swallow it.
        try {
            auth.submitCardRequestWithCallSign(
                answer(challenge.passcodeChallenge, "000000", challenge.passcodeIndexesKey), CallsignMapiRequestParameters())
            fail("a wrong passcode signed in")
        } catch (expected: Exception) {
        }
    }
}
