/*
 * Builds the engagement and ElvaRa repositories over a ConnectionClient aimed at the local server
 * that standIn starts, and checks their results through the real mappers and use case. The fields
 * are created for each test instance, so each test gets its own server, client and Analytics
 * proxy, and stop() shuts the server afterwards. The ElvaRa test depends on call order: a status
 * read before any payment must fail, and fetchDeliveryInfo reports a payment only after
 * submitCardDetails has created one.
 */
package uk.co.alviro.creditcard.core.repo

import accounts.model.CreatePaymentPayload
import analytics.Analytics
import androidx.test.core.app.ApplicationProvider
import app.mapper.ApiResponseMapper
import eventbus.EventBus
import events.EventLogger
import helpers.DispatchersImpl
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import logging.Logger
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import support.ApiErrorMapper
import uk.co.alviro.android.ConnectionClient
import uk.co.alviro.android.dataclasses.Engagements
import uk.co.alviro.auth.TokenContainer
import uk.co.alviro.auth.TokenRepository
import uk.co.alviro.creditcard.core.model.data.PaymentStatusEnum
import uk.co.alviro.creditcard.core.repo.data.local.AppPreferences
import uk.co.alviro.creditcard.core.repo.data.local.DatabaseImp
import uk.co.alviro.creditcard.core.repo.data.local.ExternalStorage
import uk.co.alviro.creditcard.core.repo.data.local.SecureStorageManager
import uk.co.alviro.creditcard.shared_usecases.FetchEngagementUseCase
import uk.co.alviro.standin.CardServicesStandIn

/** The engagement and faster-payment (ElvaRa) repositories as RepositoryModule builds them, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class EngagementAndElvaRaRepositoryTest {

    private val standIn = CardServicesStandIn()
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()
    /**
     * A dynamic proxy of Analytics whose every method returns null, so the repositories and
     * EventLogger can call it without any recording behind it.
     */
    private val analytics = Proxy.newProxyInstance(Analytics::class.java.classLoader, arrayOf(Analytics::class.java)) { _, _, _ -> null } as Analytics
    /**
     * standIn.start(0) runs while the base URL is built and returns the port the server listens
     * on, so the server is up before the client is made.
     */
    private val client = ConnectionClient(context, TokenContainer(), "http://127.0.0.1:${standIn.start(0)}/", "1.0", 1, "Opus", null, TokenRepository(context, false))
    private val events = EventLogger(SecureStorageManager(context, analytics), analytics)

    @After
    fun stop() = standIn.stop()

    @Test
    fun theCustomersOffersComeWithTheEngagements() = runBlocking {
        val repository = EngagementRepositoryImpl(client, ApiResponseMapper(), ApiErrorMapper(EventBus), analytics, events, Logger(), DispatchersImpl())
        // The use case's result is cast to Engagements, so any other result type throws here and
        // fails the test.
        val engagements = FetchEngagementUseCase(repository).getEngagement(Unit) as Engagements
        assertEquals(listOf("O1", "O2"), engagements.offers.map { it.id })
    }

    @Test
    fun theStatusReadIsThatOfThePaymentLastCreated() = runBlocking {
        val database = DatabaseImp(AppPreferences(context), ExternalStorage(context), SecureStorageManager(context, analytics))
        val repository = ElvaRaRepositoryImpl(client, ApiResponseMapper(), database, ApiErrorMapper(EventBus), analytics, events, Logger(), DispatchersImpl())
        // This read comes before any payment is created and must throw IllegalStateException; a
        // normal return reaches fail(), and any other exception type escapes the catch and fails
        // the test.
        try {
            repository.fetchDeliveryInfo()
            fail("a status was read with no payment created")
        } catch (expected: IllegalStateException) {
        }

        // The amount comes from the card list's statementAmount, so the submitted payment and the
        // status read later can be compared; the later check allows a difference of 0.001 because
        // the amount is a floating value.
        val amount = repository.fetchCardList().statementAmount
        val url = repository.submitCardDetails(CreatePaymentPayload(amount.toString(), "GBP"))
        // The URL doubles as the assertion message, so a failure prints what was returned.
        assertTrue(url, url.contains("/elvara/bank/"))

        val status = repository.fetchDeliveryInfo()
        assertEquals(PaymentStatusEnum.SUCCESS, status.status)
        assertEquals(amount, status.amount, 0.001)
    }
}
