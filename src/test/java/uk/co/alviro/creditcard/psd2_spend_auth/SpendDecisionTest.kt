/*
 * Exercises DecisionViewModel and DecisionDeclinedViewModel against a CardServicesStandIn server.
 * accountsAndSpend starts the server, builds an AccountRepositoryImpl over a ConnectionClient to
 * it, reads the pending spend through refreshUserProfile and maps it into the UI model the view
 * models show. Each test raises an event and waits with settle for the completion callback or
 * errorOnValidate. It then calls refreshUserProfile again, where null means the decision reached
 * the server.
 */
package uk.co.alviro.creditcard.psd2_spend_auth

import analytics.Analytics
import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.mapper.ApiResponseMapper
import brand.BrandConfig
import brand.LogoEntry
import brand.LogoResources
import eventbus.EventBus
import events.EventLogger
import helpers.DispatchersImpl
import java.lang.reflect.Proxy
import java.time.Duration
import kotlinx.coroutines.runBlocking
import logging.Logger
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import permission.EntitlementStore
import support.ApiErrorMapper
import testing.settle
import uk.co.alviro.android.ConnectionClient
import uk.co.alviro.auth.TokenContainer
import uk.co.alviro.auth.TokenRepository
import uk.co.alviro.creditcard.R
import uk.co.alviro.creditcard.core.repo.AccountRepositoryImpl
import uk.co.alviro.creditcard.core.repo.data.local.AppDatabase
import uk.co.alviro.creditcard.core.repo.data.local.SecureStorageManager
import uk.co.alviro.creditcard.core.ui.mapper.BrandLogoMapper
import uk.co.alviro.creditcard.core.ui.psd2_spend_auth.PSD2TransactionPendingUIModel
import uk.co.alviro.creditcard.core.ui.widgets.cardart.CardArtUIModel
import uk.co.alviro.creditcard.psd2_spend_auth.decision.DecisionEvent
import uk.co.alviro.creditcard.psd2_spend_auth.decision.DecisionViewModel
import uk.co.alviro.creditcard.psd2_spend_auth.decisionDeclined.DecisionDeclinedEvent
import uk.co.alviro.creditcard.psd2_spend_auth.decisionDeclined.DecisionDeclinedViewModel
import uk.co.alviro.standin.CardServicesStandIn
import usecases.VerifyPendingAuthorisationTransactionUseCase

/** A pending spend from the server stand-in is approved on the decision screen, a refused approval keeps the screen with its error; or it is declined as not the customer's. */
@RunWith(RobolectricTestRunner::class)
class SpendDecisionTest {

    private val standIn = CardServicesStandIn()
    private val context = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Every method of this proxy returns null; it serves for Analytics and for the view models'
     * second constructor argument.
     */
    private inline fun <reified T> fake(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    /**
     * The view model's state writes queue Compose's snapshot notifications and a frame on the main looper (once an
     * earlier Compose test has started its snapshot manager); left queued, Robolectric's reset drops them, and
     * Compose's UI dispatcher and its choreographer, which believe them pending, never run again in later Compose tests.
     */
    @After
    fun stop() {
        standIn.stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    private fun accountsAndSpend(): Pair<AccountRepositoryImpl, PSD2TransactionPendingUIModel> {
        val port = standIn.start(0)
        val client = ConnectionClient(context, TokenContainer(), "http://127.0.0.1:$port/", "1.0", 1, "Opus", null, TokenRepository(context, false))
        val analytics = fake<Analytics>()
        val accounts = AccountRepositoryImpl(client, ApiResponseMapper(), fake<AppDatabase>(), EntitlementStore(), ApiErrorMapper(EventBus),
            analytics, EventLogger(SecureStorageManager(context, analytics), analytics), Logger(), DispatchersImpl())
        // Only three methods are given. The credit-score range maps "550" to the placeholder card
        // art, the same key that CardArtUIModel below asks for.
        val brand = object : BrandConfig {
            override fun getBrandName() = "Opus"
            override fun isFeatureTwo() = true
            override fun getCreditScoreRanges() = LogoResources(listOf(LogoEntry(listOf("550"), R.drawable.card_art_placeholder, -1)))
        }

        // The !! requires the server to hold a pending spend at the start; the tests later rely on
        // this same call returning null once the spend is decided.
        val spend = runBlocking { accounts.refreshUserProfile() }!!
        val pending = PSD2TransactionPendingUIModel(
            id = spend.id, cardLastDigits = spend.cardLastDigits, merchantName = spend.merchantName,
            transactionValue = spend.transactionValue, transactionValueAsInteger = spend.transactionValueAsInteger,
            transactionCurrency = spend.transactionCurrency, transactionDate = spend.transactionDate,
            cardArtUIModel = CardArtUIModel("550", spend.cardLastDigits, CardArtUIModel.State.ACTIVE, BrandLogoMapper(brand)),
            threeDSRequestorAppUrl = spend.threeDSRequestorAppUrl ?: "",
        )

        return accounts to pending
    }

    @Test
    fun approvingAPendingSpendSendsItToTheServerAndARefusedApprovalShowsTheError() {
        val (accounts, pending) = accountsAndSpend()
        val analytics = fake<Analytics>()
        val model = DecisionViewModel(VerifyPendingAuthorisationTransactionUseCase(accounts), fake(), analytics)
        // showTransaction fills uiState at once, so the card text, four bullets, a space and the
        // last digits, can be checked straight away.
        model.showTransaction(pending)
        assertEquals("•••• ${pending.cardLastDigits}", model.uiState.value.cardText)
        var movedOn = false
        model.onEvent(DecisionEvent.Approve { movedOn = true })
        // Waits for whichever comes first, the success callback or the validation error, so a
        // refusal ends the wait instead of timing it out; assertTrue then tells which it was.
        settle { movedOn || model.uiState.value.errorOnValidate }
        assertTrue(movedOn)
        // Once approved, the server drops the spend, so the profile no longer carries a pending
        // one.
        assertNull(runBlocking { accounts.refreshUserProfile() })

        // The server no longer holds the spend, so a second approval is refused.
        movedOn = false
        model.onEvent(DecisionEvent.Approve { movedOn = true })
        settle { model.uiState.value.errorOnValidate }
        assertFalse(movedOn)
        assertTrue(model.uiState.value.errorOnValidate)
        // DismissDialog clears errorOnValidate, so the screen stays where it is with the error
        // dismissed.
        model.onEvent(DecisionEvent.DismissDialog)
        assertFalse(model.uiState.value.errorOnValidate)
    }

    @Test
    fun aSpendOnTheLastDaysOfDecemberShowsItsOwnYear() {
        val (accounts, pending) = accountsAndSpend()
        val model = DecisionViewModel(VerifyPendingAuthorisationTransactionUseCase(accounts), fake(), fake<Analytics>())
        // Only the date changes. 30 December 2024 falls in a week numbered as 2025 by week-based
        // counting, so the " 30/12/24" ending separates a year taken from the date from one taken
        // from the week.
        model.showTransaction(pending.copy(transactionDate = "2024-12-30T12:00:00"))
        // The shown date is the assertion's message, so a failure prints what was actually
        // displayed.
        assertTrue(model.uiState.value.transactionDate, model.uiState.value.transactionDate.endsWith(" 30/12/24"))
    }

    @Test
    fun decliningAPendingSpendAsNotMineSendsItToTheServer() {
        val (accounts, pending) = accountsAndSpend()
        // This model takes only the use case and one faked argument, with no analytics.
        val model = DecisionDeclinedViewModel(VerifyPendingAuthorisationTransactionUseCase(accounts), fake())
        model.showTransaction(pending)
        var decided = false
        model.onEvent(DecisionDeclinedEvent.WasNotMeClicked { decided = true })
        settle { decided || model.uiState.value.errorOnValidate }
        assertTrue(decided)
        // As with approval, the null profile shows the server no longer holds the spend after the
        // decline.
        assertNull(runBlocking { accounts.refreshUserProfile() })
    }
}
