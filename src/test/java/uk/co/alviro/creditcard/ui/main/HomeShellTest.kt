package uk.co.alviro.creditcard.ui.main

import android.app.Application
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.statement.usecase.RefreshStatementsUseCase
import app.statement.usecase.StatementDateInfoUseCase
import app.viewmodel.MapViewModelFactory
import chat.ChatProvider
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponentManager
import helpers.Bundler
import javax.inject.Provider
import logging.Logger
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testing.standInAccounts
import testing.fake
import testing.hiltComponents
import testing.injectBaseMembers
import testing.settle
import uk.co.alviro.creditcard.R
import uk.co.alviro.creditcard.accountsummary.AccountSummaryFragment
import uk.co.alviro.creditcard.accountsummary.AccountSummaryFragmentEntryPoint
import uk.co.alviro.creditcard.accountsummary.AccountSummaryFragmentMembersInjector
import uk.co.alviro.creditcard.accountsummary.AccountSummaryViewModelOld
import uk.co.alviro.creditcard.core.repo.data.local.AppPreferences
import uk.co.alviro.creditcard.core.repo.data.local.DatabaseImp
import uk.co.alviro.creditcard.core.repo.data.local.ExternalStorage
import uk.co.alviro.creditcard.core.repo.data.local.SecureStorageManager
import uk.co.alviro.creditcard.core.ui.mapper.BrandLogoMapper
import uk.co.alviro.creditcard.feature_statements.usecases.GetStatementDetailsUseCase
import uk.co.alviro.creditcard.feature_statements.usecases.StatementDatesUseCase
import uk.co.alviro.creditcard.navigation.AppNavigator.AuthState
import uk.co.alviro.creditcard.shared_usecases.AppFlagUseCase
import uk.co.alviro.creditcard.shared_usecases.CanShowInstalmentsUseCase
import uk.co.alviro.creditcard.shared_usecases.ClearAccountsUseCase
import uk.co.alviro.creditcard.shared_usecases.FetchByKeyUseCase
import uk.co.alviro.creditcard.shared_usecases.FetchSummaryUseCase
import uk.co.alviro.creditcard.shared_usecases.GetAccountFullDetailsUseCase
import uk.co.alviro.creditcard.shared_usecases.IsDirectDebitSetupUseCase
import uk.co.alviro.creditcard.shared_usecases.LoadAccountListUseCase
import uk.co.alviro.creditcard.shared_usecases.RefreshAccountsUseCase
import uk.co.alviro.standin.CardServicesStandIn

/** The home shell starts on the account-summary tab, whose summary shows the stand-in account's balance and amount due. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HomeShellTest.App::class)
class HomeShellTest {

    class App : Application(), HasAndroidInjector, GeneratedComponentManager<Any> {
        val standIn = CardServicesStandIn()
        private val url by lazy { "http://127.0.0.1:${standIn.start(0)}/" }
        private val storage by lazy { SecureStorageManager(this, fake()) }
        private val database by lazy { DatabaseImp(AppPreferences(this), ExternalStorage(this), storage) }
        private val accounts by lazy { standInAccounts(this, url, storage, database) }

        private fun summaryViewModel() = AccountSummaryViewModelOld(
            fake(), RefreshStatementsUseCase(fake()), StatementDatesUseCase(fake()), StatementDateInfoUseCase(fake()),
            GetStatementDetailsUseCase(fake()), RefreshAccountsUseCase(accounts), AppFlagUseCase(fake()), FetchSummaryUseCase(fake()),
            FetchByKeyUseCase(fake()), IsDirectDebitSetupUseCase(GetAccountFullDetailsUseCase(accounts)), LoadAccountListUseCase(accounts),
            fake(), fake(), ClearAccountsUseCase(accounts), BrandLogoMapper(uk.co.alviro.creditcard.app.BrandConfigImpl()),
            CanShowInstalmentsUseCase(GetAccountFullDetailsUseCase(accounts), fake()), Logger(), fake(), fake(), fake(), Bundler())

        private val components = hiltComponents(MainInjector::class.java, AccountSummaryFragmentEntryPoint::class.java,
            DefaultViewModelFactories.FragmentEntryPoint::class.java) { target ->
            when (target) {
                is MainTabsActivity -> {
                    target.notificationManager = fake()
                    target.viewModelFactory2 = fake()
                }
                is AccountSummaryFragment -> {
                    AccountSummaryFragmentMembersInjector.injectViewModelFactory(target, MapViewModelFactory(emptyMap()))
                    AccountSummaryFragmentMembersInjector.injectAnalytics(target, fake())
                    target.viewModelStore.put("androidx.lifecycle.ViewModelProvider.DefaultKey:" +
                        AccountSummaryViewModelOld::class.java.canonicalName, summaryViewModel())
                }
            }
        }

        override fun generatedComponent() = components

        override fun androidInjector() = AndroidInjector<Any> { target ->
            when (target) {
                is MainTabsActivity -> target.apply {
                    injectBaseMembers(AuthState.AUTHENTICATED, mapOf("getChatStateLiveData" to MutableLiveData<ChatProvider.ChatState?>()))
                    viewModelFactory = MapViewModelFactory(mapOf(MainTabsViewModel::class.java to Provider<ViewModel> { MainTabsViewModel(fake(), database) }))
                }
                is AccountSummaryFragment -> target.injectBaseMembers()
            }
        }
    }

    @After
    fun stop() = (RuntimeEnvironment.getApplication() as App).standIn.stop()

    @Test
    fun theShellOpensOnTheAccountSummaryShowingTheBalanceAndAmountDue() {
        val shell = Robolectric.buildActivity(MainTabsActivity::class.java).setup().get()
        val summary = shell.supportFragmentManager.fragments.single()
        assertTrue(summary is AccountSummaryFragment)

        val balance = summary.requireView().findViewById<TextView>(R.id.tvBalance)!!
        settle { balance.text.toString() == "£350.25" }
        assertEquals("£350.25", balance.text.toString())
        assertEquals("£25.00", summary.requireView().findViewById<TextView>(R.id.payBannerAmount)!!.text.toString())
    }
}
