/*
 * Builds real payment and account repositories over a ConnectionClient aimed at the port
 * CardServicesStandIn returns, then makes a 42.50 GBP payment through CreatePaymentUseCase. Next
 * it builds FasterPaymentResultActivity with a FasterPaymentResultViewModel over those
 * repositories, placed in the activity's ViewModelStore before setup. The screen therefore reads
 * from the same server the payment went to. The App class answers the Hilt and dagger lookups the
 * screens make, and stop shuts the server after each test.
 */
package uk.co.alviro.feature_faster_payments

import accounts.model.CreatePaymentPayload
import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import chat.ChatProvider
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import dagger.hilt.internal.GeneratedComponentManager
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import testing.hiltComponents
import testing.injectBaseMembers
import uk.co.alviro.creditcard.core.ui.base.BaseHiltFragment
import uk.co.alviro.creditcard.navigation.AppNavigator.AuthState
import uk.co.alviro.feature_faster_payments.fragments.FPPayeeDetailsFragmentInjector
import uk.co.alviro.feature_faster_payments.fragments.FPPaymentSuccessFragmentInjector
import uk.co.alviro.feature_faster_payments.result.FasterPaymentResultActivity
import uk.co.alviro.feature_faster_payments.result.FasterPaymentResultInjector
import uk.co.alviro.creditcard.core.ui.base.BaseHiltActivity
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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import app.viewmodel.AppState2
import payonline.CreatePaymentUseCase
import payonline.FasterPaymentRepository
import permission.EntitlementStore
import support.ApiErrorMapper
import uk.co.alviro.android.ConnectionClient
import uk.co.alviro.auth.TokenContainer
import uk.co.alviro.auth.TokenRepository
import uk.co.alviro.creditcard.core.repo.AccountRepositoryImpl
import uk.co.alviro.creditcard.core.repo.data.local.AppDatabase
import uk.co.alviro.creditcard.core.repo.data.local.SecureStorageManager
import uk.co.alviro.creditcard.shared_usecases.ClearAccountsUseCase
import uk.co.alviro.feature_faster_payments.result.FasterPaymentResultViewModel
import uk.co.alviro.standin.CardServicesStandIn
import usecases.GetPaymentStatusUseCase
import testing.settle

/** A faster payment against the stand-in: the result screen shows the payment made at the bank (the payment itself runs from the start in FasterPaymentFromStartTest). */
@RunWith(RobolectricTestRunner::class)
@Config(application = FasterPaymentTest.App::class)
class FasterPaymentTest {

    /** Hands the faster payment screens the members the app's graph does, through their Hilt bases. */
    class App : Application(), HasAndroidInjector, GeneratedComponentManager<Any> {
        /**
         * The lambda given to hiltComponents sets analytics to a fake from testing.fake() and
         * logger to a plain Logger2 when the target is a BaseHiltFragment; for any other target it
         * changes nothing.
         */
        private val components = hiltComponents(FasterPaymentResultInjector::class.java, FPPayeeDetailsFragmentInjector::class.java,
            FPPaymentSuccessFragmentInjector::class.java) { target ->
            if (target is BaseHiltFragment) target.apply {
                analytics = testing.fake()
                logger = Logger2()
            }
        }

        /**
         * Hilt's generated code gets the application's component through
         * GeneratedComponentManager, so the screens reach the components built above.
         */
        override fun generatedComponent() = components

        /**
         * Each injected object is cast to BaseHiltActivity, so anything else throws
         * ClassCastException; activities get the AUTHENTICATED state and two empty LiveData under
         * the keys getChatStateLiveData and getChatState.
         */
        override fun androidInjector() = AndroidInjector<Any> {
            (it as BaseHiltActivity).injectBaseMembers(AuthState.AUTHENTICATED, mapOf("getChatStateLiveData" to
                MutableLiveData<ChatProvider.ChatState?>(), "getChatState" to MutableLiveData<ChatProvider.ChatState2>()))
        }
    }

    /**
     * JUnit creates a new test instance per test method, so each test gets its own server object,
     * which stop shuts.
     */
    private val standIn = CardServicesStandIn()
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()

    /**
     * Every call on the proxy returns false when the method returns a primitive boolean and null
     * otherwise, so a method returning Int or another primitive throws NullPointerException on
     * unboxing. Proxy accepts only interfaces, so T must be one.
     */
    private inline fun <reified T> fake(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            if (m.returnType == Boolean::class.javaPrimitiveType) false else null
        } as T

    @After
    fun stop() = standIn.stop()

    @Test
    fun theResultScreenShowsThePaymentMadeAtTheBank() {
        // Only the returned port is used in the base URL, so the test relies on what start returns
        // rather than on the 0 passed in.
        val port = standIn.start(0)
        val client = ConnectionClient(context, TokenContainer(), "http://127.0.0.1:$port/", "1.0", 1, "Opus", null, TokenRepository(context, false))
        val mapper = ApiResponseMapper()
        // The payment repository shares its client and mapper with the account repository, so both
        // talk to the same server.
        val payments = FasterPaymentRepository(context, client, mapper, ApiErrorMapper(EventBus))
        // AppDatabase and the other interface arguments are proxies from fake, so any call on them
        // gives null or false.
        val accounts = AccountRepositoryImpl(client, mapper, fake<AppDatabase>(), EntitlementStore(), ApiErrorMapper(EventBus), fake(),
            EventLogger(SecureStorageManager(context, fake()), fake()), Logger(), DispatchersImpl())
        // runBlocking waits until execute returns, so the payment is created before the screen is
        // built.
        kotlinx.coroutines.runBlocking { CreatePaymentUseCase(payments).execute(CreatePaymentPayload("42.50", "GBP")) }

        // buildActivity runs no lifecycle step yet, so get() returns an activity whose store can
        // be filled before onCreate.
        val screen = Robolectric.buildActivity(FasterPaymentResultActivity::class.java, Intent(context, FasterPaymentResultActivity::class.java))
        // This key matches ViewModelProvider's default key for the class, so the activity's lookup
        // returns this instance instead of creating one. It must be placed before setup, which
        // runs onCreate.
        screen.get().viewModelStore.put("androidx.lifecycle.ViewModelProvider.DefaultKey:" + FasterPaymentResultViewModel::class.java.canonicalName,
            FasterPaymentResultViewModel(GetPaymentStatusUseCase(payments), CreatePaymentUseCase(payments), fake(), Logger(), fake<AppState2>(),
                ClearAccountsUseCase(accounts)))
        // Robolectric's setup runs create, start, postCreate, resume and visible in that order.
        val activity = screen.setup().get()
        // The summary is read only after settle has seen the confirm button in the layout.
        settle { activity.findViewById<View>(R.id.payment_summary_confirm_button) != null }

        // The expected text is fp_payment_success_amount formatted with "£42.50", the amount
        // created above in pounds, compared with the text of payment_summary_reference.
        assertEquals(context.getString(R.string.fp_payment_success_amount, "£42.50"),
            activity.requireViewById<TextView>(R.id.payment_summary_reference).text.toString())
    }
}
