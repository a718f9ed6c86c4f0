package uk.co.alviro.creditcard.ui.orion.preferences.notification

import accounts.model.CacheAccountDetails
import androidx.test.core.app.ApplicationProvider
import app.mapper.ApiResponseMapper
import eventbus.EventBus
import events.EventLogger
import helpers.DispatchersImpl
import kotlinx.coroutines.runBlocking
import logging.Logger
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import permission.EntitlementStore
import support.ApiErrorMapper
import testing.fake
import testing.settle
import uk.co.alviro.android.ConnectionClient
import uk.co.alviro.auth.TokenContainer
import uk.co.alviro.auth.TokenRepository
import uk.co.alviro.creditcard.bip.usecase.GetMarketingPreferencesUseCase
import uk.co.alviro.creditcard.bip.usecase.SetMarketingPreferencesUseCase
import uk.co.alviro.creditcard.core.model.data.Type
import uk.co.alviro.creditcard.core.repo.AccountRepositoryImpl
import uk.co.alviro.creditcard.core.repo.data.local.SecureStorageManager
import uk.co.alviro.standin.CardServicesStandIn
import uk.co.alviro.creditcard.ui.orion.preferences.notification.NotificationPreferenceViewModel.ViewState

/** The alerts settings: the customer's alerts read from the stand-in, a toggle saved to it and read back. */
@RunWith(RobolectricTestRunner::class)
class NotificationPreferenceTest {

    private val standIn = CardServicesStandIn()

    @After
    fun stop() = standIn.stop()

    @Test
    fun theAlertsLoadAndASwitchedOnSpendCapAlertIsSaved() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val client = ConnectionClient(context, TokenContainer(), "http://127.0.0.1:${standIn.start(0)}/", "1.0", 1, "Opus", null,
            TokenRepository(context, false))
        val account = CacheAccountDetails("12345678", "JOHN SMITH", "C-1", null, "opus", "opus", false, false, false, false, null, false)
        val accounts = AccountRepositoryImpl(client, ApiResponseMapper(), fake(mapOf("getCacheAccountDetails" to account)), EntitlementStore(),
            ApiErrorMapper(EventBus), fake(), EventLogger(SecureStorageManager(context, fake()), fake()), Logger(), DispatchersImpl())
        val viewModel = NotificationPreferenceViewModel(GetMarketingPreferencesUseCase(accounts), SetMarketingPreferencesUseCase(accounts), fake())
        viewModel.state.observeForever {}
        viewModel.onScreenShown()
        settle { viewModel.state.value is ViewState.Loaded }
        assertEquals(ViewState.Loaded(purchaseAlertsNotificationsEnabled = true, paymentDueNotificationsEnabled = true), viewModel.state.value)

        viewModel.onSpendCapChange(true)
        val saved = { runBlocking { GetMarketingPreferencesUseCase(accounts)(Unit) }.marketingPreferences[Type.SPEND_CAP_ALERTS]?.enabled }
        settle { saved() == true }
        assertEquals(true, saved())
        assertEquals(null, viewModel.updateError.value)
    }
}
