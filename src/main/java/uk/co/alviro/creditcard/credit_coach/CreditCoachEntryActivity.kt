/*
 * Hosts the credit coach flow as a Compose screen. The activity reads launch flags from the intent
 * extras, hands them to the view model and then draws whatever screen the observed UI state names.
 * Some states draw nothing useful themselves and only trigger navigation: an internal web view, an
 * external alerts URL, another activity, or leaving via the app navigator. The terms activity is
 * launched through a registered result launcher. Its outcome comes back in onRegistrationResult,
 * which either updates the view model or finishes the activity. Each onResume asks the view model
 * to restore its screen.
 */
package uk.co.alviro.creditcard.credit_coach

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.core.os.bundleOf
import deeplink.DeepLinkConfig
import javax.inject.Inject
import permission.RemoteConfig
import uk.co.alviro.creditcard.credit_coach.models.CreditCoachScreenState
import uk.co.alviro.creditcard.credit_coach.models.CreditCoachScreenState.ScreenState as SS
import uk.co.alviro.creditcard.credit_coach.recalculator.CreditCoachRepaymentCalculatorActivity
import uk.co.alviro.creditcard.credit_coach.summary.CreditCoachViewModel
import uk.co.alviro.creditcard.credit_coach.terms_and_conditions.CreditCoachRegisterTermsConditionsActivity
import uk.co.alviro.creditcard.credit_coach.ui.screens.CreditCoachCreditScoreLevelScreen
import uk.co.alviro.creditcard.credit_coach.ui.screens.CreditCoachDashboardScreen
import uk.co.alviro.creditcard.credit_coach.ui.screens.CreditCoachStepsDetailsScreen
import uk.co.alviro.creditcard.credit_coach.ui.screens.CreditCoachTabsScreen
import uk.co.alviro.creditcard.model.data.SectionItem
import uk.co.alviro.creditcard.navigation.AppNavigator
import uk.co.alviro.library_compose_widgets.composables.loading.FullScreenLoadingSpinner
import uk.co.alviro.library_compose_widgets.theme.ComposableTheme
import uk.co.alviro.library_compose_widgets.theme.AppThemeProvider

class CreditCoachEntryActivity : CreditCoachBaseActivity() {

    @Inject
    lateinit var theme: AppThemeProvider

    @Inject
    lateinit var remoteConfig: RemoteConfig

    @Inject
    lateinit var errorDialogFactory: errors.ErrorDialogFactory

    val viewModel: CreditCoachViewModel by viewModels()

    /**
     * Registered as a field initializer so the launcher exists before the activity starts, as the
     * AndroidX result API requires. openRegisterTermsScreen launches it, and its result always
     * lands in onRegistrationResult.
     */
    private val termsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onRegistrationResult(result)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setAnalyticsScreenName()
        // Only used to test whether it contains the configured credit coach deep link. A missing
        // extra makes that fourth flag false.
        val deepLinkValue = intent.extras?.getString("deep_link")
        // When the intent has no extras at all, the first three flags reach the view model as null
        // rather than false. A bundle that exists but lacks a key yields false from getBoolean.
        viewModel.onUserDataUpdated(
            intent.extras?.getBoolean("MY_ACCOUNT"),
            intent.extras?.getBoolean("MORE_MENU"),
            intent.extras?.getBoolean("KEY_CC_DEEPLINK"),
            deepLinkValue?.contains(DeepLinkConfig.getInstance().creditCoachDeepLink()) == true
        )
        setContent {
            // Until the view model's LiveData emits, the screen composes against a default
            // CreditCoachScreenState.
            val state = viewModel.getUiState().observeAsState(CreditCoachScreenState())
            // intercept pending navigation
            state.value.pendingNavigation?.let { nav ->
                if (nav == CreditCoachScreenState.PendingNavigation.ExternalLinkNavigation) {
                    openRepaymentCalculatorScreen()
                } else if (nav == CreditCoachScreenState.PendingNavigation.InternalNavigation) {
                    openRegisterTermsScreen()
                }
                viewModel.dismissError()
            }
            ComposableTheme(theme) {
                when (state.value.screenState) {
                    SS.ENTRY_SCREEN -> {
                        // The flag selects between two layouts fed from the same state. The tabs
                        // screen takes extra callbacks for a separate hub back action, tab
                        // changes, the steps details link, view tracking, the welcome accordion
                        // and level selection. The dashboard lacks all of these.
                        if (state.value.isCCSEnabled) {
                            CreditCoachTabsScreen(
                                state = state.value,
                                onCCBackAction = { viewModel.onCloseRequested() },
                                onACSBackAction = { viewModel.onMainHubBack() },
                                onTabChange = { viewModel.onStepsTabSelected() },
                                actionOnFindOutMore = { viewModel.onStepsDetailsScreen() },
                                onShowSettings = { viewModel.trackToolsSettings() },
                                onLearnMore = { viewModel.trackLearnMore() },
                                onCreditReportSelected = { viewModel.onCreditReport() },
                                onScoreSimulatorSelected = { viewModel.trackScoreSimulator() },
                                onRepaymentCalculatorSelected = { viewModel.trackPaymentCalculator() },
                                onCreditHubSelected = { viewModel.trackCreditHub() },
                                onDismissSettingsBottomSheet = { viewModel.clearNotice() },
                                onUnregisterWarning = { viewModel.trackTurnOffCc() },
                                onViewCCAlerts = { viewModel.trackAlerts() },
                                onViewTCs = { viewModel.onSettingsTermsClicked() },
                                onDismissUnregisterUserDialog = { viewModel.clearDialog() },
                                onUnregisterUser = { viewModel.unregister() },
                                onFeatureContinue = { viewModel.onCreditContinue() },
                                onFeatureDismiss = { viewModel.trackCancelSelection() },
                                onRegisterUser = { viewModel.onTermsClicked() },
                                onViewFAQs = {
                                    viewModel.onUnsuccessfulRegistrationFaqs()
                                },
                                onRetryCreditViewUrl = { viewModel.onCreditContinue() },
                                onRetryCreditViewUrlDismiss = { viewModel.markExit() },
                                onACSMainScreenView = { viewModel.trackMainHubView() },
                                onACSErrorScreenView = { viewModel.trackErrorWarning() },
                                onWelcomeStateChange = { viewModel.onWelcomeAccordionToggle(it) },
                                onOtherLevelSelected = { viewModel.trackCcsLevelSection() }
                            )
                        } else {
                            CreditCoachDashboardScreen(
                                state = state.value,
                                onBackAction = { viewModel.onCloseRequested() },
                                onShowSettings = { viewModel.trackToolsSettings() },
                                onLearnMore = { viewModel.trackLearnMore() },
                                onCreditReportSelected = { viewModel.onCreditReport() },
                                onScoreSimulatorSelected = { viewModel.trackScoreSimulator() },
                                onRepaymentCalculatorSelected = { viewModel.trackPaymentCalculator() },
                                onCreditHubSelected = { viewModel.trackCreditHub() },
                                onDismissSettingsBottomSheet = { viewModel.clearNotice() },
                                onUnregisterWarning = { viewModel.trackTurnOffCc() },
                                onViewCCAlerts = { viewModel.trackAlerts() },
                                onViewTCs = { viewModel.onSettingsTermsClicked() },
                                onDismissUnregisterUserDialog = { viewModel.clearDialog() },
                                onUnregisterUser = { viewModel.unregister() },
                                onFeatureContinue = { viewModel.onCreditContinue() },
                                onFeatureDismiss = { viewModel.trackCancelSelection() },
                                onRegisterUser = { viewModel.onTermsClicked() },
                                onViewFAQs = {
                                    viewModel.onUnsuccessfulRegistrationFaqs()
                                },
                                onRetryCreditViewUrl = { viewModel.onCreditContinue() },
                                onRetryCreditViewUrlDismiss = { viewModel.markExit() }
                            )
                        }
                    }

                    // Every event raised by the steps details screen is forwarded unchanged to
                    // viewModel.onEvent.
                    SS.STEPS_DETAILS ->
                        CreditCoachStepsDetailsScreen(state.value) { viewModel.onEvent(it) }

                    // Its single callback returns to the entry screen through the view model.
                    SS.LEARN_MORE ->
                        CreditCoachCreditScoreLevelScreen(state.value) {
                            viewModel.showEntryScreen()
                        }

                    SS.CREDIT_HUB -> {
                        // The spinner covers the screen while the web view is opened. Opening
                        // happens once as this state is composed, not on each recomposition.
                        FullScreenLoadingSpinner(0f)
                        LaunchedEffect(Unit) {
                            openWebViewScreen(remoteConfig.creditHubUrl())
                        }
                    }

                    // Unlike CREDIT_HUB and FAQS, the alerts URL is built by the view model from
                    // remote config. It is opened with appNavigator().openUrl instead of the
                    // internal web view.
                    SS.CC_ALERTS -> {
                        FullScreenLoadingSpinner(0f)
                        LaunchedEffect(Unit) {
                            appNavigator().openUrl(this@CreditCoachEntryActivity, viewModel.buildAlertsUrl(remoteConfig))
                        }
                    }

                    // Same pattern as CREDIT_HUB, but the URL comes from the faqsUrl property of
                    // remote config.
                    SS.FAQS -> {
                        FullScreenLoadingSpinner(0f)
                        LaunchedEffect(Unit) {
                            openWebViewScreen(remoteConfig.faqsUrl)
                        }
                    }

                    SS.LOADING -> {
                        FullScreenLoadingSpinner(0f)
                    }

                    // When creditCoachFeature holds no URL, this branch composes nothing at all,
                    // not even the spinner. Keying the effect on urlLink reopens the web view only
                    // when the URL changes, not on recomposition with the same link.
                    SS.FEATURE_WEBVIEW -> {
                        state.value.creditCoachFeature.value?.let { urlLink ->
                            FullScreenLoadingSpinner(0f)
                            LaunchedEffect(urlLink) {
                                openWebViewScreen(urlLink)
                            }
                        }
                    }

                    // Navigates once as EXIT is composed, not on each recomposition.
                    SS.EXIT -> LaunchedEffect(Unit) {
                        navigateAfterDeepLink()
                    }

                    else -> Unit
                }
            }
        }
    }

    /**
     * Tells the base activity that this screen wants no toolbar.
     */
    override val hasToolbar: Boolean
        get() = false

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including returns from the web view, the external URL and the
        // repayment calculator, which are started without a result callback.
        viewModel.restoreScreen()
    }

    /**
     * RESULT_OK passes the isUserRegistered extra on, falling back to false when the result
     * carries no data or no such extra. RESULT_CANCELED refreshes when the session is still logged
     * in, and otherwise closes this activity. Any other result code is ignored.
     */
    private fun onRegistrationResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            val isUserRegistered = result.data?.getBooleanExtra("isUserRegistered", false) ?: false
            viewModel.updateDashboardAfterTCs(isUserRegistered)
        } else if (result.resultCode == RESULT_CANCELED) {
            if (userSession().isLoggedIn()) {
                viewModel.refreshOnResume()
            } else {
                finish()
            }
        }
    }

    /**
     * Chooses the destination from the launch extras. Example: MORE_MENU=true with KEY_CC_DEEPLINK
     * absent or false gives TAB_MORE. MY_ACCOUNT=true with KEY_CC_DEEPLINK false gives
     * HOME_ACTIVITY plus a bundle carrying MY_ACCOUNT=true. With KEY_CC_DEEPLINK=true, or with no
     * extras, the result is HOME_ACTIVITY with a null bundle.
     */
    private fun navigateAfterDeepLink() {
        val globalRoute = if (intent.extras?.getBoolean("MORE_MENU") == true && intent.extras?.getBoolean("KEY_CC_DEEPLINK") == false) {
            AppNavigator.Destination.TAB_MORE
        } else {
            AppNavigator.Destination.HOME_ACTIVITY
        }
        val dest = if (intent.extras?.getBoolean("MY_ACCOUNT") == true && intent.extras?.getBoolean("KEY_CC_DEEPLINK") == false) {
            Bundle().apply { putBoolean("MY_ACCOUNT", true) }
        } else {
            null
        }

        appNavigator().navigateTo(
            context = this,
            destination = globalRoute,
            bundle = dest,
            activity = this
        )
        // Only launches from My Account or the More menu finish this activity after navigating.
        // Any other launch leaves it running.
        if (intent.extras?.getBoolean("MY_ACCOUNT") == true || intent.extras?.getBoolean("MORE_MENU") == true) {
            finish()
        }
    }

    private fun openRepaymentCalculatorScreen() {
        // Started without a result launcher, so nothing is reported back here. State is picked up
        // again through onResume.
        val intent = Intent(this, CreditCoachRepaymentCalculatorActivity::class.java)
        startActivity(intent)
    }

    private fun openRegisterTermsScreen() {
        val intent = Intent(this, CreditCoachRegisterTermsConditionsActivity::class.java)
        // Going through termsLauncher instead of startActivity is what routes the outcome to
        // onRegistrationResult.
        termsLauncher.launch(intent)
    }

    private fun openWebViewScreen(url: String) {
        // The title comes from the CREDIT_COACH section label resolved against the app's brand, so
        // every URL opened here gets the same credit coach title. The URL and title travel to the
        // internal web view as the "url" and "title" extras.
        val sectionItem = SectionItem(SectionItem.Companion.Section.CREDIT_COACH, url)
        val title = sectionItem.getLabel(resources, appConfig().brand())
        appNavigator().navigateTo(
            context = this,
            destination = AppNavigator.Destination.INTERNAL_WEBVIEW_ACTIVITY,
            bundle = bundleOf(
                "url" to url,
                "title" to title
            )
        )
    }
}
