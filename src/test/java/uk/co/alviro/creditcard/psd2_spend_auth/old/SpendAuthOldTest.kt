/*
 * Runs the older SpendAuthActivity inside a custom Robolectric application whose Dagger
 * AndroidInjector fills the activity and its ViewModelFragments by hand. openPendingSpend starts a
 * CardServicesStandIn server, stores an AccountRepositoryImpl on the application, reads the
 * pending spend and launches the activity with it as the SPEND_AUTH_MODEL extra. The factory's
 * SpendAuthViewModel then uses that same repository. Each test clicks the layout's buttons by id,
 * advances the main looper with its own settle until the outcome texts change, and checks through
 * refreshUserProfile whether the spend is still pending.
 */
package uk.co.alviro.creditcard.psd2_spend_auth.old

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.test.core.app.ApplicationProvider
import app.mapper.ApiResponseMapper
import app.viewmodel.MapViewModelFactory
import brand.LogoEntry
import brand.LogoResources
import chat.ChatProvider
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import eventbus.EventBus
import events.EventLogger
import helpers.DispatchersImpl
import java.lang.reflect.Proxy
import java.time.Duration
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import logging.Logger
import logging.Logger2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import permission.EntitlementStore
import support.ApiErrorMapper
import testing.fake
import testing.injectBaseMembers
import uk.co.alviro.android.ConnectionClient
import uk.co.alviro.auth.TokenContainer
import uk.co.alviro.auth.TokenRepository
import uk.co.alviro.creditcard.R
import uk.co.alviro.creditcard.core.repo.AccountRepositoryImpl
import uk.co.alviro.creditcard.core.repo.data.local.SecureStorageManager
import uk.co.alviro.creditcard.core.ui.base.ViewModelFragment
import uk.co.alviro.creditcard.core.ui.mapper.BrandLogoMapper
import uk.co.alviro.creditcard.core.ui.psd2_spend_auth.PSD2TransactionPendingUIModel
import uk.co.alviro.creditcard.core.ui.widgets.cardart.CardArtUIModel
import uk.co.alviro.creditcard.core.utils.ResourcesHelperImpl
import uk.co.alviro.creditcard.navigation.AppNavigator
import uk.co.alviro.creditcard.navigation.AppNavigator.AuthState
import uk.co.alviro.standin.CardServicesStandIn
import usecases.VerifyPendingAuthorisationTransactionUseCase

/**
 * The older spend-authorisation screen, over its data-bound decision and outcome layouts (bound
 * through DataBindingUtil and the app's mapper chain), deciding a pending spend of the server
 * stand-in: approved, it shows the approval and leaves for home; declined as not the customer's
 * after the "was this you" question, it shows the decline.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SpendAuthOldTest.App::class)
class SpendAuthOldTest {

    class App : Application(), HasAndroidInjector {
        lateinit var accounts: AccountRepositoryImpl
        val opened = mutableListOf<AppNavigator.Destination>()
        /**
         * Records the second argument of each navigateTo call and returns null from every call, so
         * the tests can assert where the screen asked to go.
         */
        private val navigator = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppNavigator::class.java)) { _, method, args ->
            if (method.name == "navigateTo") opened += args[1] as AppNavigator.Destination
            null
        } as AppNavigator
        /**
         * Lazy, so accounts, set later in openPendingSpend, is only read when the factory is first
         * used; the Provider builds a new SpendAuthViewModel each time it is asked.
         */
        private val factory by lazy {
            MapViewModelFactory(mapOf(SpendAuthViewModel::class.java to Provider<ViewModel> {
                SpendAuthViewModel(VerifyPendingAuthorisationTransactionUseCase(accounts), ResourcesHelperImpl(this, fake()), fake(), fake())
            }))
        }

        /**
         * The activity gets its base members with an authenticated state and an empty chat-state
         * LiveData, plus the recording navigator, the factory and a faked remote config. Any
         * ViewModelFragment gets its base members and the same factory, and any other target is
         * left untouched.
         */
        override fun androidInjector() = AndroidInjector<Any> { target ->
            when (target) {
                is SpendAuthActivity -> target.apply {
                    injectBaseMembers(AuthState.AUTHENTICATED, mapOf("getChatStateLiveData" to MutableLiveData<ChatProvider.ChatState?>()))
                    navigator = this@App.navigator
                    viewModelFactory = factory
                    remoteConfig = fake()
                }
                is ViewModelFragment -> target.apply {
                    injectBaseMembers()
                    viewModelFactory = factory
                }
            }
        }
    }

    private val standIn = CardServicesStandIn()
    private val app = ApplicationProvider.getApplicationContext<App>()

    @After
    fun stop() = standIn.stop()

    private fun openPendingSpend(): SpendAuthActivity {
        val port = standIn.start(0)
        val client = ConnectionClient(app, TokenContainer(), "http://127.0.0.1:$port/", "1.0", 1, "Opus", null, TokenRepository(app, false))
        app.accounts = AccountRepositoryImpl(client, ApiResponseMapper(), fake(), EntitlementStore(), ApiErrorMapper(EventBus),
            fake(), EventLogger(SecureStorageManager(app, fake()), fake()), Logger(), DispatchersImpl())
        // The spend is read first through the repository, so the test knows which merchant and
        // last digits the screen must show.
        val spend = runBlocking { app.accounts.refreshUserProfile() }!!
        val logos = LogoResources(listOf(LogoEntry(listOf("550"), R.drawable.card_art_placeholder, -1)))
        // Here testing.fake takes a map from method name to answer, so getCreditScoreRanges
        // returns the logo list keyed "550" to match CardArtUIModel below.
        val brand = BrandLogoMapper(fake(mapOf("getCreditScoreRanges" to logos)))
        val pending = PSD2TransactionPendingUIModel(
            spend.id, spend.cardLastDigits, spend.merchantName, spend.transactionValue, spend.transactionValueAsInteger,
            spend.transactionCurrency, spend.transactionDate, CardArtUIModel("550", spend.cardLastDigits, CardArtUIModel.State.ACTIVE, brand),
            spend.threeDSRequestorAppUrl ?: "",
        )
        // The activity reads its spend from this extra; Robolectric's setup() then takes it
        // through create, start and resume.
        val intent = Intent(app, SpendAuthActivity::class.java).putExtra("SPEND_AUTH_MODEL", pending)
        val screen = Robolectric.buildActivity(SpendAuthActivity::class.java, intent).setup().get()
        // The merchant name appears only after the binding settles, so waiting on it first keeps
        // both checks below stable.
        settle(screen) { screen.text(R.id.psd2_merchant_name) == spend.merchantName }
        assertEquals(spend.merchantName, screen.text(R.id.psd2_merchant_name))
        assertEquals(spend.cardLastDigits, screen.text(R.id.card_art_last_four))
        return screen
    }

    private fun SpendAuthActivity.text(id: Int) = findViewById<TextView>(id)?.text?.toString()

    /** Runs the main looper, with its clock, until [done] holds: the stand-in answers on its own threads. */
    private fun settle(screen: SpendAuthActivity, done: () -> Boolean) {
        // A ten-second wall-clock limit: when it runs out the loop simply returns, leaving the
        // caller's assertion to report the failure.
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            // Each round advances the paused main looper by 50 ms of its clock, running what is
            // due, then sleeps 20 ms of real time so the server's threads can answer.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    @Test
    fun anApprovedSpendIsSentToTheServerAndTheApprovalLeadsHome() {
        val screen = openPendingSpend()
        screen.findViewById<View>(R.id.psd2_approve)!!.performClick()
        // Approval travels through the view model to the server, and the outcome title switches
        // only when its answer lands.
        settle(screen) { screen.text(R.id.psd2_outcome_title) == screen.getString(R.string.spend_auth_approved_title) }
        assertEquals(screen.getString(R.string.spend_auth_approved_title), screen.text(R.id.psd2_outcome_title))
        // A null pending spend confirms that the approval reached the server.
        assertNull(runBlocking { app.accounts.refreshUserProfile() })

        // Return asks the navigator for home, and the proxy records it for the check below.
        screen.findViewById<View>(R.id.psd2_outcome_return)!!.performClick()
        settle(screen) { app.opened.isNotEmpty() }
        assertEquals(listOf(AppNavigator.Destination.HOME_ACTIVITY), app.opened)
    }

    @Test
    fun aSpendDeclinedAsNotTheCustomersAsksFirstThenSendsTheDecline() {
        val screen = openPendingSpend()
        // Decline first asks whether this was the customer, without sending anything: the negative
        // button shows and the server still has the spend.
        screen.findViewById<View>(R.id.psd2_decline)!!.performClick()
        settle(screen) { screen.text(R.id.psd2_outcome_title) == screen.getString(R.string.decision_declined_title) }
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.psd2_outcome_negative)!!.visibility)
        assertNotNull(runBlocking { app.accounts.refreshUserProfile() })

        // Answering negatively sends the decline. Afterwards the result title shows, the positive
        // button offers contact, and the spend is gone from the server.
        screen.findViewById<View>(R.id.psd2_outcome_negative)!!.performClick()
        settle(screen) { screen.text(R.id.psd2_outcome_title) == screen.getString(R.string.result_title) }
        assertEquals(screen.getString(R.string.contact_us), screen.text(R.id.psd2_outcome_positive))
        assertNull(runBlocking { app.accounts.refreshUserProfile() })
    }
}
