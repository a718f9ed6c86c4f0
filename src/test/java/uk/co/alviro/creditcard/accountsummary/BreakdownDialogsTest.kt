/*
 * Shows CashbackFragment and PayBreakdownInterstitialFragment as dialogs in a Host activity and
 * checks the texts in their layouts. App acts as the Hilt component manager. When a fragment is
 * injected, the callback given to hiltComponents sets its base members and injects fake navigators
 * and factories. It then puts a view model built over standInAccounts straight into the fragment's
 * ViewModelStore. The server starts on first use of the URL, and stop shuts it down after each
 * test.
 */
package uk.co.alviro.creditcard.accountsummary

import android.app.Application
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponentManager
import logging.Logger2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.standInAccounts
import testing.fake
import testing.hiltComponents
import testing.settle
import uk.co.alviro.creditcard.R
import uk.co.alviro.creditcard.accountsummary.cashback.CashbackFragment
import uk.co.alviro.creditcard.accountsummary.cashback.CashbackFragmentInjector
import uk.co.alviro.creditcard.accountsummary.cashback.CashbackFragmentMembersInjector
import uk.co.alviro.creditcard.accountsummary.cashback.CashbackInterstitialViewModel
import uk.co.alviro.creditcard.accountsummary.pay_breakdown.PayBreakdownInterstitialFragment
import uk.co.alviro.creditcard.accountsummary.pay_breakdown.PayBreakdownInterstitialInjector
import uk.co.alviro.creditcard.accountsummary.pay_breakdown.PayBreakdownInterstitialMembersInjector
import uk.co.alviro.creditcard.accountsummary.pay_breakdown.PayBreakdownInterstitialViewModel
import uk.co.alviro.creditcard.core.ui.base.BaseDialogHiltFragment
import uk.co.alviro.creditcard.shared_usecases.CanShowInstalmentsUseCase
import uk.co.alviro.creditcard.shared_usecases.FetchWelcomeUseCase
import uk.co.alviro.creditcard.shared_usecases.GetAccountFullDetailsUseCase
import uk.co.alviro.creditcard.shared_usecases.GetMostRecentStatementBalanceUseCase
import uk.co.alviro.creditcard.shared_usecases.RefreshAccountsUseCase
import uk.co.alviro.standin.CardServicesStandIn

/** The account summary's cashback and pay-breakdown dialogs, through their Hilt bases and data bindings, show the stand-in account. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BreakdownDialogsTest.App::class)
class BreakdownDialogsTest {

    /** Hands the dialogs the members the app's graph does, and their view models over the stand-in. */
    class App : Application(), GeneratedComponentManager<Any> {
        val standIn = CardServicesStandIn()
        /**
         * Thanks to lazy, the server starts when the first fragment is injected, and only once for
         * each App.
         */
        private val url by lazy { "http://127.0.0.1:${standIn.start(0)}/" }

        private val components = hiltComponents(CashbackFragmentInjector::class.java, PayBreakdownInterstitialInjector::class.java,
            DefaultViewModelFactories.FragmentEntryPoint::class.java) { target ->
            if (target !is BaseDialogHiltFragment) return@hiltComponents
            target.analytics = fake()
            target.logger = Logger2()
            target.buildConfigInfoProvider = fake()
            // Each fragment gets its own repository; the App's URL is the only thing they share.
            val accounts = accounts()
            val refresh = RefreshAccountsUseCase(accounts)
            when (target) {
                is CashbackFragment -> {
                    CashbackFragmentMembersInjector.injectNavigator(target, fake())
                    // The factory is a fake; the fragment gets the view model placed in its store
                    // below instead.
                    CashbackFragmentMembersInjector.injectViewModelFactory(target, fake())
                    put(target, CashbackInterstitialViewModel(refresh, Logger2(), fake(), fake()))
                }
                is PayBreakdownInterstitialFragment -> {
                    PayBreakdownInterstitialMembersInjector.injectNavigator(target, fake())
                    PayBreakdownInterstitialMembersInjector.injectViewModelFactory(target, fake())
                    put(target, PayBreakdownInterstitialViewModel(FetchWelcomeUseCase(fake()), refresh, GetMostRecentStatementBalanceUseCase(fake()),
                        CanShowInstalmentsUseCase(GetAccountFullDetailsUseCase(accounts), fake()), fake(), fake(), fake()))
                }
            }
        }

        /**
         * The key follows ViewModelProvider's default form,
         * "androidx.lifecycle.ViewModelProvider.DefaultKey:" plus the canonical class name. A
         * later get for that class therefore returns this instance without asking the factory.
         */
        private fun put(fragment: Fragment, viewModel: androidx.lifecycle.ViewModel) =
            fragment.viewModelStore.put("androidx.lifecycle.ViewModelProvider.DefaultKey:" + viewModel.javaClass.canonicalName, viewModel)

        private fun accounts() = standInAccounts(this, url)

        override fun generatedComponent() = components
    }

    class Host : FragmentActivity(), GeneratedComponentManager<Any> {
        /**
         * Hands out the App's components, so fragments attached to this activity reach the same
         * injection callback.
         */
        override fun generatedComponent() = (application as App).generatedComponent()
    }

    /**
     * Created when the test class is constructed, so each test gets a fresh Host.
     */
    private val host = Robolectric.buildActivity(Host::class.java).setup().get()

    /**
     * Stops the server belonging to the host's App.
     */
    @After
    fun stop() = (host.application as App).standIn.stop()

    /**
     * Gives null until the fragment's view exists, so settle keeps polling rather than failing.
     */
    private fun Fragment.text(id: Int) = view?.findViewById<TextView>(id)?.text?.toString()

    @Test
    fun theCashbackDialogShowsTheAccountsCashback() {
        val cashback = CashbackFragment()
        cashback.show(host.supportFragmentManager, "cashback")
        settle { cashback.text(R.id.earned_since_last_statement) == "£1.60" }

        assertEquals("£1.60", cashback.text(R.id.earned_since_last_statement))
        assertEquals("£0.00", cashback.text(R.id.total_cashback))
    }

    @Test
    fun thePayBreakdownShowsTheAmountDueAndTheBalance() {
        val breakdown = PayBreakdownInterstitialFragment()
        breakdown.show(host.supportFragmentManager, "breakdown")
        // The balance is polled because the view model posts it after its request returns; the
        // other texts are read once it shows.
        settle { breakdown.text(R.id.current_balance) == "£350.25" }

        assertEquals("£350.25", breakdown.text(R.id.current_balance))
        assertEquals("£25.00", breakdown.text(R.id.payment_requested))
        assertEquals("£25.00", breakdown.text(R.id.contractual_min_payment))
    }
}
