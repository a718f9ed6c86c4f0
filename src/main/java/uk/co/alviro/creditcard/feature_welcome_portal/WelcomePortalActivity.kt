/*
 * Hosts the welcome portal: it draws a Compose navigation graph backed by WelcomePortalViewModel
 * and turns the view model's events into navigation. Three result launchers open the e-statement,
 * direct debit and card activation screens, and each one passes a RESULT_OK back to the view
 * model. Skip opens the home screen and closes this one, while Retry ends the process. All
 * launchers are registered in onCreate, before observeViewModel starts delivering events that may
 * use them.
 */
package uk.co.alviro.creditcard.feature_welcome_portal

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import javax.inject.Inject
import kotlin.system.exitProcess
import navigation.DDOrigin
import uk.co.alviro.creditcard.feature_welcome_portal.WelcomePortalViewModel.WelcomeEvent
import uk.co.alviro.creditcard.feature_welcome_portal.ui.navigation.SetUpNavGraph
import uk.co.alviro.creditcard.navigation.AppNavigator
import uk.co.alviro.library_compose_widgets.theme.ComposableTheme
import uk.co.alviro.library_compose_widgets.theme.NewDayThemeProvider

class WelcomePortalActivity : WelcomePortalBaseActivity() {

    private lateinit var eStatementsLauncher: ActivityResultLauncher<Intent>
    private lateinit var directDebitLauncher: ActivityResultLauncher<Intent>
    private lateinit var cardActivationLauncher: ActivityResultLauncher<Intent>
    private val viewModel: WelcomePortalViewModel by viewModels()

    @Inject
    lateinit var theme: NewDayThemeProvider

    override val isNavigationAllowed: Boolean get() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            ComposableTheme(theme) {
                SetUpNavGraph(
                    viewModel = viewModel,
                    onAddToGPayAction = {
                        viewModel.addToWallet(
                            this
                        )
                    },
                )
            }
        }
        // This runs once for each new view model (a fresh start, or a restart after the process was
        // ended), not on each composition or on rotation.
        if (viewModel.getStageLive().value == null && !viewModel.isBusyValue()) {
            viewModel.checkAccountDetails()
        }

        // Launchers must be registered in onCreate, before the activity is started. Any result
        // other than RESULT_OK, such as a cancel, is ignored, so the view model only hears about
        // completed flows.
        eStatementsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                viewModel.onStatementCompleted()
            }
        }

        directDebitLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                viewModel.onDirectDebitCompleted()
            }
        }

        cardActivationLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    viewModel.onCardActivationCompleted()
                }
            }

        observeViewModel()
    }

    override fun onResume() {
        super.onResume()
        // Forwards every resume to the view model, including returns from the three launched
        // screens.
        viewModel.onResume()
    }

    private fun navigateToHome() {
        appNavigator.navigateTo(
            this, AppNavigator.Destination.HOME_ACTIVITY,
            bundleOf(
                "is_opening_from_log_in" to true
            )
        )
        // Finishing after the navigation call removes the portal from the back stack, so Back from
        // home does not return here.
        finish()
    }

    private fun exitApp() {
        try {
            finish()
            // finish() runs first so the activity is already finishing when exitProcess(0) stops
            // the process. If either call throws, the exception is sent to crashReporter and the
            // method returns.
            exitProcess(0)
        } catch (exit: Exception) {
            crashReporter.report(exit)
            return
        }
    }

    private fun observeViewModel() {
        // Observing with this activity as the lifecycle owner means events only arrive while it is
        // at least started. Observation also ends when the activity is destroyed.
        viewModel.getEventsLive().observe(this) { event: WelcomeEvent ->
            when (event) {
                is WelcomeEvent.EStatementClick -> {
                    // The lambda launches the given Intent through eStatementsLauncher, so the
                    // screen's result reaches the callback registered in onCreate.
                    appNavigator.navigateForResult(
                        activity = this,
                        destination = AppNavigator.Destination.E_STATEMENT_ACTIVITY
                    ) { intent: Intent ->
                        eStatementsLauncher.launch(intent)
                    }
                    // The custom transition applies to the launch just made, so this call has to
                    // come after navigateForResult.
                    overridePendingTransition(anim.enterAnim, anim.exitAnim)
                }

                is WelcomeEvent.DirectDebitClick -> {
                    // dd_origin carries the enum's name as a String, which tells the direct debit
                    // screen it was opened from the welcome portal.
                    appNavigator.navigateForResult(
                        activity = this,
                        destination = AppNavigator.Destination.DIRECT_DEBIT_ACTIVITY,
                        bundle = bundleOf("dd_origin" to DDOrigin.WelcomePortal.name)
                    ) { intent: Intent ->
                        directDebitLauncher.launch(
                            intent
                        )
                    }
                    overridePendingTransition(anim.enterAnim, anim.exitAnim)
                }

                is WelcomeEvent.CardActivationClick -> {
                    appNavigator.navigateForResult(
                        activity = this,
                        destination = AppNavigator.Destination.CARD_ACTIVATION_ACTIVITY,
                    ) { intent: Intent ->
                        cardActivationLauncher.launch(
                            intent
                        )
                    }
                    overridePendingTransition(anim.enterAnim, anim.exitAnim)
                }

                is WelcomeEvent.Skip -> {
                    navigateToHome()
                }

                is WelcomeEvent.Retry -> {
                    // A Retry event closes the whole app through exitApp rather than asking the
                    // view model to try again.
                    exitApp()
                }
            }
        }
    }
}
