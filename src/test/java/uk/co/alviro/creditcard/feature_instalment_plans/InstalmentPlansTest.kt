package uk.co.alviro.creditcard.feature_instalment_plans

import android.app.Application
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.MutableLiveData
import chat.ChatProvider
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import dagger.hilt.internal.GeneratedComponentManager
import eventbus.EventBus
import events.EventLogger
import helpers.DispatchersImpl
import logging.Logger
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import support.ApiErrorMapper
import testing.fake
import testing.hiltComponents
import testing.injectBaseMembers
import testing.settle
import uk.co.alviro.android.ConnectionClient
import uk.co.alviro.auth.TokenContainer
import uk.co.alviro.auth.TokenRepository
import uk.co.alviro.creditcard.core.repo.data.local.SecureStorageManager
import uk.co.alviro.creditcard.feature_instalment_plans.data.repository.InstalmentPlanRepositoryImpl
import uk.co.alviro.creditcard.feature_instalment_plans.viewmodels.InstalmentPlanViewModel
import uk.co.alviro.creditcard.navigation.AppNavigator.AuthState
import uk.co.alviro.library_compose_widgets.theme.NewDayThemeProvider
import uk.co.alviro.library_compose_widgets.theme.ThemeProvider
import uk.co.alviro.library_compose_widgets.theme.themeFor
import uk.co.alviro.standin.CardServicesStandIn
import usecases.CanceledInstalmentPlansUseCase
import usecases.GetInstalmentPlansUseCase

/** The customer's instalment plans from the stand-in: listed by status, one opened in detail and cancelled. */
@RunWith(RobolectricTestRunner::class)
@Config(application = InstalmentPlansTest.App::class)
class InstalmentPlansTest {

    /** Hands the plans screen its members and its view model over the stand-in, as the app's graph does. */
    class App : Application(), HasAndroidInjector, GeneratedComponentManager<Any> {
        val standIn = CardServicesStandIn()

        private val plans by lazy {
            val client = ConnectionClient(this, TokenContainer(), "http://127.0.0.1:${standIn.start(0)}/", "1.0", 1, "Opus", null,
                TokenRepository(this, false))
            InstalmentPlanRepositoryImpl(client, ApiErrorMapper(EventBus), fake(), EventLogger(SecureStorageManager(this, fake()), fake()),
                Logger(), DispatchersImpl())
        }

        // The plans' nav host asks Hilt for its view model in its route's own store.
        private val components = hiltComponents(InstalmentPlansActivityInjector::class.java, viewModels = mapOf(
            InstalmentPlanViewModel::class.java to {
                // Each call of this factory makes a new view model, but every one shares the
                // single repository above.
                InstalmentPlanViewModel(GetInstalmentPlansUseCase(plans), CanceledInstalmentPlansUseCase(plans), Logger(), fake(), fake(), fake())
            })) { target ->
            if (target is InstalmentPlansActivity) target.theme = object : ThemeProvider, NewDayThemeProvider by themeFor() {}
        }

        /**
         * Hilt's generated injection looks up its component through this method on the
         * application.
         */
        override fun generatedComponent() = components

        /**
         * Only InstalmentPlansActivity can be injected here, because of the cast. The map pairs
         * getChatStateLiveData and getChatState with empty LiveData.
         */
        override fun androidInjector() = AndroidInjector<Any> {
            (it as InstalmentPlansActivity).injectBaseMembers(AuthState.AUTHENTICATED, mapOf("getChatStateLiveData" to
                MutableLiveData<ChatProvider.ChatState?>(), "getChatState" to MutableLiveData<ChatProvider.ChatState2>()))
        }
    }

    /**
     * The rule launches the activity before each test, so the App's injection and the view model's
     * loading start then.
     */
    @get:Rule
    val compose = createAndroidComposeRule<InstalmentPlansActivity>()

    @After
    fun stop() = (compose.activity.application as App).standIn.stop()

    /**
     * Searches the unmerged tree and returns true or false without asserting, so settle can poll
     * it.
     */
    private fun showsText(text: String) = compose.onAllNodes(hasText(text), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun thePlansAreListedByStatusAndAnActivePlanOpensAndIsCancelled() {
        // The Complete status shows only once the plans have come back and been listed.
        settle { showsText("Complete") }
        compose.onNodeWithText("Active").assertExists()
        compose.onNodeWithTag("P2").assertExists()

        compose.onNodeWithTag("P1").performClick()
        settle { showsText("Laptop") }
        // The && stops at the first missing text, and the assert then fails.
        assertTrue(showsText("£600.00") && showsText("£450.00") && showsText("12 months"))

        // ignoreCase matches the button whether its text shows as Cancel plan or CANCEL PLAN.
        compose.onNodeWithText("Cancel plan", ignoreCase = true).performClick()
        settle { showsText("Confirm cancelling the plan") }
        compose.onNodeWithText("Confirm cancelling the plan").performClick()
        settle { showsText("Plan cancelled") }
        compose.onNodeWithText("Your plan has been cancelled.").assertExists()
    }
}
