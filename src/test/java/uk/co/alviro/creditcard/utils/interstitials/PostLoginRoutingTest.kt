/*
 * Builds the two post-login managers and the app navigator over objects from fake, and varies only
 * the value the settings repository returns for the interstitial. It then reads the class name of
 * the activity the passcode screen starts next. Both managers share the same logo mapper,
 * account-list use case and clear-accounts use case. The passcode screen is a bare Activity, so
 * its shadow records the start without the real screen being needed.
 */
package uk.co.alviro.creditcard.utils.interstitials

import accounts.model.ActionNotification
import accounts.model.InterstitialNotification
import android.app.Activity
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.wallet.WalletRefresher
import helpers.Bundler
import kotlinx.coroutines.runBlocking
import logging.Logger
import logging.Logger2
import logincount.IncrementLoginCountUseCase
import notification.GetInterstitialNotificationUseCase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.fake
import uk.co.alviro.creditcard.app.navigation.BrandNavigator
import uk.co.alviro.creditcard.app.navigation.NewdayAppNavigator
import uk.co.alviro.creditcard.core.repo.SettingsRepository
import uk.co.alviro.creditcard.core.repo.data.local.AppPreferences
import uk.co.alviro.creditcard.core.ui.mapper.BrandLogoMapper
import uk.co.alviro.creditcard.credit_coach.usecase.CanShowCreditCoachInterstitialUseCase
import uk.co.alviro.creditcard.credit_coach.usecase.CreditCoachEligibilityUseCase
import uk.co.alviro.creditcard.feature_welcome_portal.usecases.GetWelcomeStatusUseCase
import uk.co.alviro.creditcard.gpay.usecase.CanShowAddToGooglePayButtonUseCase
import uk.co.alviro.creditcard.gpay.usecase.CanShowGoogleWalletPromptUseCase
import uk.co.alviro.creditcard.mycard.repository.MyCardRepositoryImpl
import uk.co.alviro.creditcard.shared_usecases.ClearAccountsUseCase
import uk.co.alviro.creditcard.shared_usecases.LoadAccountListUseCase
import uk.co.alviro.creditcard.ui.interstitial.AccountInterstitialActivity
import uk.co.alviro.creditcard.ui.main.MainTabsActivity

/** Post-login routing: after the passcode, a server interstitial comes first; with nothing to show, the home shell opens. */
@RunWith(RobolectricTestRunner::class)
class PostLoginRoutingTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Returns the class name of the first activity started from the passcode screen, or null if
     * none was started.
     */
    private fun nextScreenAfterPasscode(interstitial: InterstitialNotification?): String? {
        val logos = BrandLogoMapper(fake())
        val accounts = LoadAccountListUseCase(fake())
        val details = ClearAccountsUseCase(fake())
        // fetchWidgets answers false, and fetchPaymentSchedule answers with the given
        // interstitial, null included.
        val manager = PostLoginManager(fake(), GetWelcomeStatusUseCase(fake(mapOf("fetchWidgets" to false))),
            CanShowGoogleWalletPromptUseCase(fake(), CanShowAddToGooglePayButtonUseCase(fake(), MyCardRepositoryImpl(fake(), logos))),
            CanShowCreditCoachInterstitialUseCase(fake(), fake(), fake(), fake()),
            GetInterstitialNotificationUseCase(fake<SettingsRepository>(mapOf("fetchPaymentSchedule" to interstitial))),
            accounts, details, fake(), IncrementLoginCountUseCase(AppPreferences(context)), logos, Logger(), fake(), Bundler())
        val bip = BipPostLoginManager(fake(), fake(), logos, accounts, details, WalletRefresher(fake()),
            CreditCoachEligibilityUseCase(fake(), fake()), Logger2(), Bundler(), fake())
        // The navigator holds both managers, and the manager also receives this navigator in the
        // call below.
        val navigator = NewdayAppNavigator(context, fake(), fake(), fake(), BrandNavigator(), manager, bip, fake())
        val passcodeScreen = Robolectric.buildActivity(Activity::class.java).setup().get()
        // runBlocking waits for the suspending routing to finish before the started intent is
        // read.
        runBlocking { manager.startNextScreenAfterPasscode(passcodeScreen, navigator) }
        // nextStartedActivity takes the oldest recorded start, so only the first activity launched
        // is compared.
        return shadowOf(passcodeScreen).nextStartedActivity?.component?.className
    }

    @Test
    fun aServerInterstitialOpensBeforeTheHomeShell() {
        val interstitial = InterstitialNotification("NEW_TERMS", "New terms", "Please read", "<p>Terms</p>",
            listOf(ActionNotification(0, "Accept", "mobilelink://home")), true)
        assertEquals(AccountInterstitialActivity::class.java.name, nextScreenAfterPasscode(interstitial))
    }

    @Test
    fun withNothingToShowTheHomeShellOpensFromLogin() {
        // A null interstitial from fetchPaymentSchedule is the case with nothing to show.
        assertEquals(MainTabsActivity::class.java.name, nextScreenAfterPasscode(null))
    }
}
