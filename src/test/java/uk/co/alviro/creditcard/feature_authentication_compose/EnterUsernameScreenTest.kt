/*
 * Wires the username screen's own view model to AuthRepositoryImp. The repository talks over a
 * ConnectionClient to a CardServicesStandIn on a local port, and proxies stand in for the
 * collaborators this flow leaves alone. The model is placed in a hand-built ViewModelStore that is
 * provided through LocalViewModelStoreOwner, so EnterUsernameScreenRoute uses it. The test types
 * an unknown username, waits for the model's error and checks the dialog. It then replaces the
 * text, which closes the dialog, and submits a known username. The test ends once the route's
 * first callback hands over the verified user.
 */
package uk.co.alviro.creditcard.feature_authentication_compose

import account.UserDetails
import analytics.Analytics
import android.app.Application
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.test.core.app.ApplicationProvider
import app.mapper.ApiResponseMapper
import brand.BrandConfig
import brand.LogoResources
import eventbus.EventBus
import events.EventLogger
import helpers.Bundler
import helpers.DispatchersImpl
import java.lang.reflect.Proxy
import logging.Logger
import logging.Logger2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import permission.EntitlementStore
import support.ApiErrorMapper
import testing.settle
import testing.withComposeActivity
import uk.co.alviro.android.ConnectionClient
import uk.co.alviro.auth.TokenContainer
import uk.co.alviro.auth.TokenRepository
import uk.co.alviro.creditcard.core.repo.AuthRepositoryImp
import uk.co.alviro.creditcard.core.repo.data.local.AppDatabase
import uk.co.alviro.creditcard.core.repo.data.local.SecureStorageManager
import uk.co.alviro.creditcard.core.utils.ResourcesHelperImpl
import uk.co.alviro.creditcard.feature_authentication_compose.unbound_authentication.enter_username.ui.EnterUserNameViewModel
import uk.co.alviro.creditcard.feature_authentication_compose.unbound_authentication.enter_username.ui.EnterUsernameScreenRoute
import uk.co.alviro.creditcard.feature_authentication_compose.usecase.StringRequestUseCase
import uk.co.alviro.creditcard.model.AppState
import uk.co.alviro.library_compose_widgets.theme.ComposableTheme
import uk.co.alviro.library_compose_widgets.theme.themeFor
import uk.co.alviro.standin.CardServicesStandIn

/** The first sign-in screen against the server stand-in: an unknown username shows its dialog, a known one goes on with its details. */
@RunWith(RobolectricTestRunner::class)
class EnterUsernameScreenTest {

    private val compose = createComposeRule()

    @get:Rule
    val rules: RuleChain = withComposeActivity(compose)

    private val standIn = CardServicesStandIn()
    private val context = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Answers false for primitive boolean, 0 for primitive int and null otherwise. Returning null
     * from a proxy method declared with those primitive types would throw when it is unboxed.
     */
    private inline fun <reified T> fake(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            when (m.returnType) { java.lang.Boolean.TYPE -> false; Integer.TYPE -> 0; else -> null }
        } as T

    @After
    fun stop() = standIn.stop()

    @Test
    fun anUnknownUsernameShowsItsDialogAndAKnownOneGoesOnToThePasscode() {
        val port = standIn.start(0)
        val client = ConnectionClient(context, TokenContainer(), "http://127.0.0.1:$port/", "1.0", 1, "Opus", null, TokenRepository(context, false))
        val analytics = fake<Analytics>()
        // Only these three members are given. The brand name matches the one passed to the
        // ConnectionClient.
        val brand = object : BrandConfig {
            override fun getBrandName() = "Opus"
            override fun isFeatureTwo() = true
            override fun getCreditScoreRanges() = LogoResources(emptyList())
        }
        // Each bare fake() takes its interface type from the constructor parameter it fills.
        val auth = AuthRepositoryImp(client, fake(), fake(), ApiResponseMapper(), fake<AppDatabase>(), ApiErrorMapper(EventBus), analytics,
            EventLogger(SecureStorageManager(context, analytics), analytics), Logger(), DispatchersImpl(), fake(), fake(), brand)
        // The app state is only asked to switch user, which this test does not do.
        val appState = sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").let { it.isAccessible = true; it.get(null) as sun.misc.Unsafe }
            .allocateInstance(AppState::class.java) as AppState
        val model = EnterUserNameViewModel(analytics, ResourcesHelperImpl(context, analytics), StringRequestUseCase(auth), fake(), appState, fake(), Bundler())
        // Outside a Hilt activity, hiltViewModel() finds the screen's model already in the owner's store, under its default key.
        val owner = object : ViewModelStoreOwner {
            // The key is ViewModelProvider's default-key prefix joined to the class's canonical
            // name, which is the key a keyless lookup for that class uses.
            override val viewModelStore = ViewModelStore().apply {
                put("androidx.lifecycle.ViewModelProvider.DefaultKey:" + EnterUserNameViewModel::class.java.canonicalName, model)
            }
        }
        // Set by the route's first callback, which receives the user once the username is
        // accepted.
        var verified: UserDetails? = null
        compose.setContent {
            CompositionLocalProvider(LocalViewModelStoreOwner provides owner) {
                ComposableTheme(themeFor()) { EnterUsernameScreenRoute({ user, _ -> verified = user }, {}, {}, {}) }
            }
        }
        compose.onNodeWithText("Username title").assertIsDisplayed()

        compose.onNode(hasSetTextAction()).performTextInput("nobody")
        compose.onNodeWithTag("bop.authentication.enter_username.cta").performClick()
        // The wait reads the model's state rather than the UI, and the dialog check follows once
        // the error is set.
        settle { model.state.value.errorType != null }
        compose.onNodeWithTag("bop.authentication.enter_username.account_not_found_dialog").assertIsDisplayed()

        compose.onNode(hasSetTextAction()).performTextReplacement("jsmith")
        // Editing the text has to close the not-found dialog before the second submit.
        compose.onNodeWithTag("bop.authentication.enter_username.account_not_found_dialog").assertDoesNotExist()
        compose.onNodeWithTag("bop.authentication.enter_username.cta").performClick()
        // Calling waitForIdle inside each poll lets the composition run, so the callback can set
        // verified between checks.
        settle { compose.waitForIdle(); verified != null }
        assertEquals("jsmith", verified!!.username)
    }
}
