/*
 * Routes the user after a credit coach eligibility check, driven by the view model's screen state.
 * Eligible or registered users go to the interstitial, ErrorState2 goes to the dashboard, and
 * ineligible users simply close this screen. Both navigations pass on the launching intent's
 * extras and then finish this activity. Any other state shows the eligibility screen, whose
 * callbacks reach the view model, and each new state it publishes re-runs this routing.
 */
package uk.co.alviro.creditcard.credit_coach

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import uk.co.alviro.creditcard.core.ui.base.BaseActivity
import uk.co.alviro.creditcard.credit_coach.models.CreditCoachScreenState
import uk.co.alviro.creditcard.credit_coach.models.CreditCoachScreenState.CreditCoachEligibilityState
import uk.co.alviro.creditcard.credit_coach.summary.CreditCoachEligibilityViewModel
import uk.co.alviro.creditcard.credit_coach.ui.screens.CreditCoachEligibilityScreen
import uk.co.alviro.creditcard.navigation.AppNavigator
import uk.co.alviro.library_compose_widgets.theme.ComposableTheme
import uk.co.alviro.library_compose_widgets.theme.NewDayThemeProvider

@AndroidEntryPoint
class CreditCoachEligibilityActivity : BaseActivity() {

    private val viewModel by viewModels<CreditCoachEligibilityViewModel>()

    @Inject
    lateinit var theme: NewDayThemeProvider

    override fun showsToolbar(): Boolean {
        return false
    }

    override fun onCreate(savedState: Bundle?) {
        super.onCreate(savedState)
        setContent {
            // Until the LiveData emits, a default-constructed state is used, so the first frame
            // renders from it.
            val screenState by viewModel.screenStateLiveData.observeAsState(CreditCoachScreenState())

            ComposableTheme(theme) {
                when (screenState.creditCoachEligibilityState) {
                    CreditCoachEligibilityState.EligibleState,
                    CreditCoachEligibilityState.RegisteredState -> {
                        // Keyed on Unit, the effect runs once while this branch stays composed, so
                        // recompositions do not launch the destination again.
                        LaunchedEffect(Unit) {
                            val bundle = Bundle()
                            // Copies any launch extras so the next screen gets the same arguments;
                            // with no extras an empty bundle is sent.
                            intent.extras?.let { bundle.putAll(it) }
                            navigator.navigateTo(
                                this@CreditCoachEligibilityActivity,
                                AppNavigator.Destination.CREDIT_COACH_INTERSTITIAL_ACTIVITY,
                                bundle
                            )
                            // Finishing after navigating keeps this routing screen off the back
                            // stack.
                            finish()
                        }
                    }

                    CreditCoachEligibilityState.ErrorState2 -> {
                        LaunchedEffect(Unit) {
                            val bundle = Bundle()
                            intent.extras?.let { bundle.putAll(it) }
                            navigator.navigateTo(
                                this@CreditCoachEligibilityActivity,
                                AppNavigator.Destination.CREDIT_COACH_DASHBOARD,
                                bundle
                            )
                            finish()
                        }
                    }

                    CreditCoachEligibilityState.IneligibleState -> {
                        // Closes with no navigation, returning to whatever launched this activity.
                        finish()
                    }

                    else -> {
                        // The screen gets the view model's check and reset as callbacks, and their
                        // results return through screenStateLiveData.
                        CreditCoachEligibilityScreen(
                            screenState = screenState,
                            getCreditCoachEligibility = viewModel::checkCreditCoachEligibility,
                            resetState = viewModel::resetState
                        )
                    }
                }
            }
        }
    }
}
