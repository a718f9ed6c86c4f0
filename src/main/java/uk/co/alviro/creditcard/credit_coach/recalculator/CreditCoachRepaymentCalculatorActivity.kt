/*
 * Hosts the repayment calculator in Compose. The view model's state LiveData is observed as
 * Compose state, starting from a default CreditCoachCalculatorState. Its screenState picks one of
 * three outcomes: a spinner, the calculator screen, or finishing the activity. The screen's
 * callbacks go straight to the view model, and some of them first turn their pair's nullable
 * second value into a plain Boolean.
 */
package uk.co.alviro.creditcard.credit_coach.recalculator

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import javax.inject.Inject
import uk.co.alviro.creditcard.credit_coach.CreditCoachBaseActivity
import uk.co.alviro.creditcard.credit_coach.models.CreditCoachCalculatorState
import uk.co.alviro.creditcard.credit_coach.models.CreditCoachCalculatorState.ScreenState
import uk.co.alviro.creditcard.credit_coach.ui.screens.CreditCoachRepaymentCalculatorScreen
import uk.co.alviro.library_compose_widgets.composables.loading.FullScreenLoadingSpinner
import uk.co.alviro.library_compose_widgets.theme.AppThemeProvider
import uk.co.alviro.library_compose_widgets.theme.ComposableTheme

/**
 * The Credit Coach repayment calculator, which the dashboard's calculator tile opens: the
 * calculator screen over [CreditCoachCalculatorViewModel], until the customer goes back or the
 * account cannot be loaded.
 */
class CreditCoachRepaymentCalculatorActivity : CreditCoachBaseActivity() {

    /**
     * lateinit: reading it before injection has set it throws
     * UninitializedPropertyAccessException, and ComposableTheme reads it on the first composition.
     */
    @Inject
    lateinit var theme: AppThemeProvider

    /**
     * viewModels() creates this lazily and scopes it to the activity, so the same instance
     * survives configuration changes.
     */
    val viewModel: CreditCoachCalculatorViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reports the screen under its simple class name, CreditCoachRepaymentCalculatorActivity.
        setAnalyticsScreenName()
        setContent {
            // Until the LiveData holds a value, the default state is used, and its screenState is
            // LOADING, so the spinner shows first.
            val state by viewModel.state.observeAsState(CreditCoachCalculatorState())
            ComposableTheme(theme) {
                when (state.screenState) {
                    ScreenState.LOADING -> FullScreenLoadingSpinner(0f)
                    // EXIT closes the activity from inside composition, and nothing is drawn for
                    // it.
                    ScreenState.EXIT -> finish()
                    // The pairs' second values are nullable, and it.second == true turns null into
                    // false before the view model sees them. Dismissing the error dialog leaves
                    // the calculator, while dismissing the learn-more dialog calls dismissError.
                    ScreenState.REPAYMENT_ACTIVITY -> CreditCoachRepaymentCalculatorScreen(
                        state = state,
                        onBackAction = viewModel::exitCalculator,
                        onLearnMore = viewModel::onLearnMore,
                        onValueChange = { viewModel.onSliderValueChange(it.first to (it.second == true)) },
                        onManualPaymentAmountEntry = { viewModel.onManualPaymentAmountEntry(it.first to (it.second == true)) },
                        onManualEndDateEntry = viewModel::onManualEndDateEntry,
                        onValueChangeFinished = { viewModel.onSliderValueChange(it.first to (it.second == true)) },
                        onLearnMoreDialogDismiss = viewModel::dismissError,
                        onDismissErrorDialog = viewModel::exitCalculator,
                        onSliderProgressCompleted = viewModel::clearManualEntry,
                        onTabChange = viewModel::switchMode,
                    )
                }
            }
        }
    }
}
