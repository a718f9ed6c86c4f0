/*
 * Hosts the personal loan flow as a Compose screen: it hands the preselected extra to the view
 * model, observes the view model's state and draws a screen chosen by the current ScreenState.
 * Continue asks the view model to load loan data. Once loading succeeds, the activity finishes,
 * opens home and, after a short delay, opens the loan URL in an in-app browser. Close actions log
 * a button click before leaving for home.
 */
package uk.co.alviro.creditcard.loans

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import uk.co.alviro.creditcard.core.ui.base.BaseActivity
import uk.co.alviro.creditcard.core.utils.openInAppBrowser
import uk.co.alviro.creditcard.core.utils.postDelayed
import uk.co.alviro.creditcard.loans.composables.NotEligibleForALoanScreen
import uk.co.alviro.creditcard.loans.composables.PersonalLoanScreen
import uk.co.alviro.creditcard.navigation.AppNavigator.Destination
import uk.co.alviro.library_compose_widgets.theme.ComposableTheme
import uk.co.alviro.library_compose_widgets.theme.ThemeProvider

class PersonalLoanActivity : BaseActivity() {
    private val viewModel: PersonalLoanViewModel by viewModels()
    /**
     * Must be assigned before onCreate composes its content, because reading an unset lateinit
     * property throws.
     */
    lateinit var theme: ThemeProvider

    override fun showsToolbar() = false

    /**
     * Back opens the home activity and then still runs the default back handling.
     */
    override fun onBackPressed() {
        appNavigator.navigateTo(this, Destination.HOME_ACTIVITY)
        onBackPressedDispatcher.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing extras or a missing key both count as not preselected.
        viewModel.setPreselected(intent.extras?.getBoolean("preselected_for_offer") ?: false)

        setContent {
            ComposableTheme(theme = theme) {
                // A default state is drawn until the LiveData delivers its first value.
                val state: PersonalLoanScreenState by viewModel.state.observeAsState(initial = PersonalLoanScreenState())

                when (state.screenState) {
                    // These three states share one screen, which receives the whole state.
                    // Dismissing its alert returns to INITIALISATION, so Continue can be tried
                    // again after an error.
                    ScreenState.INITIALISATION,
                    ScreenState.ERROR_SCREEN,
                    ScreenState.LOADING -> {
                        PersonalLoanScreen(
                                state = state,
                                onContinueAction = {
                                    viewModel.loadPersonalLoanData()
                                },
                                onCloseAction = {
                                    closeAndOpenHome("close")
                                },
                                onDismissAlertAction = {
                                    viewModel.resetToInitialisation()
                                })
                        // This call sits inside composition, so it runs every time this branch is
                        // composed.
                        viewModel.trackScreenView("personal_loan_eligibility")
                    }
                    ScreenState.NO_VALID_OFFER -> {
                        NotEligibleForALoanScreen(
                                state = state,
                                tapCloseAction = {
                                    closeAndOpenHome("not_eligible_close")
                                },
                                navigateToCreditCoach = {
                                    viewModel.openCreditCoach(this@PersonalLoanActivity)
                                })
                        viewModel.trackScreenView("personal_loan_not_eligible")
                    }
                    ScreenState.SUCCESS_SCREEN -> {
                        // The browser launch is posted 500 ms after finish and home navigation
                        // have been issued. Nothing opens when personalLoanData is null.
                        closeAndOpenHome("close")
                        state.personalLoanData?.let { loanData ->
                            postDelayed({
                                openInAppBrowser(loanData.url)
                            }, 500L)
                        }
                    }
                }
            }
        }
    }

    /**
     * Steps run in this order: log the click, finish, open home, then replace the transition with
     * the TransitionAnimRes animations.
     */
    private fun closeAndOpenHome(buttonName: String) {
        viewModel.trackButtonClick(buttonName)
        finish()
        appNavigator.navigateTo(this, Destination.HOME_ACTIVITY)
        overridePendingTransition(TransitionAnimRes.enterAnim, TransitionAnimRes.exitAnim)
    }

    companion object
}
