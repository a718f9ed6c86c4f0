/*
 * Shows the credit coach terms-and-conditions step as a Compose screen, choosing what to draw from
 * the view model's screen state. onCreate starts a load, then shows a spinner, the terms screen, a
 * policy web page or an exit, depending on tCsState. User actions go straight to view model
 * methods, which move that state on. On exit the activity returns the registration flag to its
 * caller, and onResume reloads the terms each time the activity comes back to the front.
 */
package uk.co.alviro.creditcard.credit_coach.terms_and_conditions

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.core.os.bundleOf
import javax.inject.Inject
import uk.co.alviro.creditcard.credit_coach.CreditCoachBaseActivity
import uk.co.alviro.creditcard.credit_coach.CreditCoachStrings
import uk.co.alviro.creditcard.credit_coach.models.CreditCoachScreenState
import uk.co.alviro.creditcard.credit_coach.ui.screens.CreditCoachRegisterTermsConditionsScreen
import uk.co.alviro.creditcard.navigation.AppNavigator
import uk.co.alviro.library_compose_widgets.composables.loading.FullScreenLoadingSpinner
import uk.co.alviro.library_compose_widgets.theme.ComposableTheme
import uk.co.alviro.library_compose_widgets.theme.NewDayThemeProvider

class CreditCoachRegisterTermsConditionsActivity : CreditCoachBaseActivity() {


    private val viewModel by viewModels<CreditCoachRegisterTermsConditionsViewModel>()


    @Inject
    lateinit var theme: NewDayThemeProvider

    override fun isBottomBarVisible() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setUpScreen()
        viewModel.loadTermsAndConditions()
        setContent {
            // Until the LiveData emits, a default CreditCoachScreenState is drawn, so what first
            // appears depends on its default tCsState; states not matched below draw nothing.
            val state by viewModel.screenStateLiveData.observeAsState(
                CreditCoachScreenState(),
            )

            ComposableTheme(theme = theme) {

                when (state.tCsState) {
                    CreditCoachScreenState.TCsState.LOADING_TCS -> {
                        FullScreenLoadingSpinner(0f)
                    }

                    CreditCoachScreenState.TCsState.TERMS_AND_CONDITIONS_SCREEN -> {
                        CreditCoachRegisterTermsConditionsScreen(
                            state = state,
                            onBackAction = viewModel::exitTermsConditions,
                            onAcceptTCs = viewModel::acceptTermsConditions,
                            onDeclineTCs = viewModel::declineTermsConditions,
                            onDismissTCsError = viewModel::clearErrorMessage,
                            onOpenPolicyPage = viewModel::showPolicyPage
                        )
                    }

                    CreditCoachScreenState.TCsState.POLICY_PAGE -> {
                        // Keyed on selectedUrl, so the web view opens once per URL while the state
                        // stays POLICY_PAGE, not on every recomposition; a new URL launches it
                        // again.
                        LaunchedEffect(state.selectedUrl) {
                            openInternalWebView(state.selectedUrl)
                        }
                    }

                    CreditCoachScreenState.TCsState.EXIT_TCS -> {
                        // The caller always gets isUserRegistered; the result code is
                        // RESULT_CANCELED when hasUserExitedTCs is true and RESULT_OK otherwise.
                        val resultIntent =  Intent()
                        resultIntent.putExtra("isUserRegistered", state.isUserRegistered)
                        setResult(if (state.hasUserExitedTCs) RESULT_CANCELED else RESULT_OK, resultIntent)
                        finish()
                    }


                    else -> {}

                }

            }
        }

    }
    private fun openInternalWebView(url: String) {
        // appNavigator is inherited from the base activity; the title comes from the shared credit
        // coach string resources.
        appNavigator.navigateTo(
            this,
            AppNavigator.Destination.INTERNAL_WEBVIEW_ACTIVITY,
            bundleOf(
                "url" to url,
                "title" to getString(CreditCoachStrings.policyPageTitle)
            )
        )

    }

    override fun onResume() {
        super.onResume()

        // This also runs right after onCreate, so on first start it follows the no-argument load;
        // what true changes is decided in the view model.
        viewModel.loadTermsAndConditions(true)

    }

}
