/*
 * Shows a Credit Coach interstitial and then routes the user onward based on the view model's
 * state. Launch extras, a permission check and the accessibility setting go into the view model.
 * Its state is observed in Compose. The continue and skip callbacks hand control back to the view
 * model. When the state changes to the dashboard or exit state, a one-off navigation runs and the
 * activity finishes.
 */
package uk.co.alviro.creditcard.credit_coach

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import javax.inject.Inject
import app.viewmodel.PermissionChecker
import uk.co.alviro.creditcard.core.utils.isAccessibilityEnabled
import uk.co.alviro.creditcard.credit_coach.models.CreditCoachScreenState
import uk.co.alviro.creditcard.credit_coach.models.CreditCoachScreenState.InterstitialState
import uk.co.alviro.creditcard.credit_coach.models.CreditCoachScreenState.InterstitialType
import uk.co.alviro.creditcard.credit_coach.summary.CreditCoachViewModel
import uk.co.alviro.creditcard.credit_coach.ui.screens.CreditCoachInterstitialScreen
import uk.co.alviro.creditcard.navigation.AppNavigator
import uk.co.alviro.library_compose_widgets.composables.loading.FullScreenLoadingSpinner
import uk.co.alviro.library_compose_widgets.theme.AppThemeProvider
import uk.co.alviro.library_compose_widgets.theme.ComposableTheme

class CreditCoachInterstitialActivity : ToolbarIcons() {

    @Inject
    internal lateinit var theme: AppThemeProvider
    private val viewModel: CreditCoachViewModel by viewModels()

    private fun navigateToHome(openedFromMyAccount: Boolean, openedFromMoreMenu: Boolean) {
        // Missing extras or a missing key both give false, so a plain launch counts as not
        // deep-linked.
        val isDeeplink = intent.extras?.getBoolean("KEY_CC_DEEPLINK") ?: false
        // The More tab is chosen only when opened from the More menu and not via deep link. For
        // example, moreMenu true with deep link true goes to HOME_ACTIVITY. The extras bundle is
        // null unless the screen was opened from My Account without a deep link.
        appNavigator.navigateTo(
            this,
            if (openedFromMoreMenu && !isDeeplink) AppNavigator.Destination.TAB_MORE else AppNavigator.Destination.HOME_ACTIVITY,
            // Returning to My Account only applies when not opened from a deep link
            if (!openedFromMyAccount || isDeeplink) {
                null
            } else {
                Bundle().apply {
                    putBoolean("MY_ACCOUNT", true)
                    putBoolean("is_opening_from_log_in", true)
                }
            },
            this
        )
        // Finishing removes the interstitial from the back stack, so back from the destination
        // does not return here.
        finish()
    }

    private fun navigateToDashboard(
        openedFromMyAccount: Boolean,
        openedFromMoreMenu: Boolean
    ) {
        appNavigator.navigateTo(
            this,
            AppNavigator.Destination.CREDIT_COACH_DASHBOARD,
            Bundle().apply {
                putBoolean("MY_ACCOUNT", openedFromMyAccount)
                putBoolean("MORE_MENU", openedFromMoreMenu)
                // The deep-link flag is forwarded so the dashboard sees the same launch context as
                // this screen.
                putBoolean("KEY_CC_DEEPLINK", intent.extras?.getBoolean("KEY_CC_DEEPLINK") ?: false)
            })
        finish()
    }

    /**
     * Returning false blocks back navigation, so the screen is left only through the continue or
     * skip outcomes.
     */
    override fun allowsBackNavigation(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setUpActivity()
        // The Boolean extras arrive as null when the activity has no extras, and findByName gets
        // null if no type string was passed.
        viewModel.showInterstitial(
            InterstitialType.findByName(intent.extras?.getString("INTERSTITIAL_TYPE")),
            intent.extras?.getBoolean("MY_ACCOUNT"),
            PermissionChecker.isGranted(
                this,
                2
            ),
            intent.extras?.getBoolean("MORE_MENU"),
            isAccessibilityEnabled()
        )

        setContent {
            // A default CreditCoachScreenState is used until the LiveData first emits.
            val state by viewModel.getUiState().observeAsState(CreditCoachScreenState())
            ComposableTheme(theme) {
                // Keyed on Unit, the view is tracked once when this content enters composition,
                // not on every recomposition.
                LaunchedEffect(Unit) {
                    viewModel.trackInterstitialView(
                        InterstitialType.findByName(
                            intent.extras?.getString("INTERSTITIAL_TYPE")
                        )
                    )
                }
                when (state.interstitialScreenState) {
                    InterstitialState.INTERSTITIAL_SCREEN -> {
                        CreditCoachInterstitialScreen(
                            state,
                            viewModel::onInterstitialContinue,
                            viewModel::onInterstitialSkip
                        )
                    }

                    InterstitialState.DASHBOARD_SCREEN -> {
                        // The Unit key makes navigation run once when this branch first composes,
                        // even if the state emits again.
                        LaunchedEffect(Unit) {
                            navigateToDashboard(state.isOpenedFromMyAccount, state.isOpenedFromMoreMenu)
                        }
                    }

                    InterstitialState.EXIT_INTERSTITIAL_SCREEN -> {
                        // The spinner stays visible while the home navigation starts and the
                        // activity finishes.
                        FullScreenLoadingSpinner()
                        LaunchedEffect(Unit) {
                            navigateToHome(state.isOpenedFromMyAccount, state.isOpenedFromMoreMenu)
                        }
                    }
                    else -> {}
                }
            }
        }
    }

}
