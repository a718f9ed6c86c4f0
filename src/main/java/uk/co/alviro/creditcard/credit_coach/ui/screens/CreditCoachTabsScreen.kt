/*
 * Builds the credit coach screen with two tabs, choosing the toolbar and the body from the same
 * state.tabIndex value: index 0 is the steps tab and index 1 is the dashboard tab. The function
 * keeps no state of its own. It forwards each user action to a callback from its caller, and the
 * caller updates the state and recomposes. The toolbar, the tab strip and the body are stacked in
 * that order, and only the tab strip is drawn whatever the index.
 */
package uk.co.alviro.creditcard.credit_coach.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import theme.AppColors
import uk.co.alviro.creditcard.credit_coach.R
import uk.co.alviro.creditcard.credit_coach.models.CreditCoachScreenState
import uk.co.alviro.creditcard.credit_coach.ui.composables.CCTabsComponent
import uk.co.alviro.creditcard.credit_coach.ui.composables.ToolbarWithSettings
import uk.co.alviro.library_compose_widgets.composables.other.Toolbar

/**
 * The dashboard flags and the welcome and level data all come from the one CreditCoachScreenState.
 * onTabChange carries no index, so the caller decides which tab comes next and writes it back into
 * state.tabIndex.
 */
@Composable
fun CreditCoachTabsScreen(
    state: CreditCoachScreenState,
    onCCBackAction: () -> Unit,
    onACSBackAction: () -> Unit,
    onTabChange: () -> Unit,
    actionOnFindOutMore: () -> Unit,
    onShowSettings: () -> Unit,
    onLearnMore: () -> Unit,
    onCreditReportSelected: () -> Unit,
    onScoreSimulatorSelected: () -> Unit,
    onRepaymentCalculatorSelected: () -> Unit,
    onCreditHubSelected: () -> Unit,
    onDismissSettingsBottomSheet: () -> Unit,
    onUnregisterWarning: () -> Unit,
    onViewCCAlerts: () -> Unit,
    onViewTCs: () -> Unit,
    onDismissUnregisterUserDialog: () -> Unit,
    onUnregisterUser: () -> Unit,
    onFeatureContinue: () -> Unit,
    onFeatureDismiss: () -> Unit,
    onRegisterUser: () -> Unit,
    onViewFAQs: () -> Unit,
    onRetryCreditViewUrl: () -> Unit,
    onRetryCreditViewUrlDismiss: () -> Unit,
    onACSMainScreenView: () -> Unit,
    onACSErrorScreenView: () -> Unit,
    onWelcomeStateChange: (Boolean) -> Unit,
    onOtherLevelSelected: () -> Unit,
) {
    // The background colour fills the whole screen behind the toolbar, the tabs and the body.
    Column(
        modifier = Modifier
            .background(AppColors.screenBackground())
            .fillMaxSize()
    ) {
        // Tab 0 shows the steps screen, tab 1 the dashboard
        when (state.tabIndex) {
            // The steps tab gets a plain toolbar whose back action is onACSBackAction, and it has
            // no settings entry.
            0 -> {
                Toolbar(
                    title = stringResource(R.string.credit_coach_toolbar_title),
                    action = onACSBackAction
                )
            }
            // The dashboard toolbar enables its settings control only when state.userAcceptedTC is
            // true. Its onSaveChanges opens settings through onShowSettings, the same callback the
            // dashboard body receives.
            1 -> {
                ToolbarWithSettings(
                    title = stringResource(R.string.credit_coach_toolbar_title),
                    action = onCCBackAction,
                    isSettingsEnabled = state.userAcceptedTC,
                    onSaveChanges = onShowSettings
                )
            }
        }
        // The label list is indexed by tab position, so entry 0 must stay the steps label and
        // entry 1 the dashboard label to match the two when blocks.
        CCTabsComponent(
            state.tabIndex,
            onTabChange,
            listOf(R.string.credit_coach_tab_steps, R.string.credit_coach_tab_dashboard)
        )

        // This second when reads the same tabIndex as the toolbar block, so the toolbar and the
        // body always show the same tab. Any index other than 0 or 1 draws neither of them and
        // leaves only the tab strip.
        when (state.tabIndex) {
            0 -> {
                // The steps body gets only the find-out-more, ACS view, welcome-state and
                // other-level callbacks.
                CreditCoachStepsScreen(
                    state = state,
                    actionOnFindOutMore = actionOnFindOutMore,
                    onACSMainScreenView = onACSMainScreenView,
                    onACSErrorScreenView = onACSErrorScreenView,
                    onWelcomeStateChange = onWelcomeStateChange,
                    onOtherLevelSelected = onOtherLevelSelected
                )
            }
            1 -> {
                // onCCBackAction is passed here as well as to the toolbar, so both back paths lead
                // to the same handler.
                CreditCoachDashboardScreen(
                    state = state,
                    onBackAction = onCCBackAction,
                    onShowSettings = onShowSettings,
                    onCreditReportSelected = onCreditReportSelected,
                    onLearnMore = onLearnMore,
                    onScoreSimulatorSelected = onScoreSimulatorSelected,
                    onRepaymentCalculatorSelected = onRepaymentCalculatorSelected,
                    onCreditHubSelected = onCreditHubSelected,
                    onDismissSettingsBottomSheet = onDismissSettingsBottomSheet,
                    onUnregisterWarning = onUnregisterWarning,
                    onViewCCAlerts = onViewCCAlerts,
                    onViewTCs = onViewTCs,
                    onDismissUnregisterUserDialog = onDismissUnregisterUserDialog,
                    onUnregisterUser = onUnregisterUser,
                    onFeatureContinue = onFeatureContinue,
                    onFeatureDismiss = onFeatureDismiss,
                    onRegisterUser = onRegisterUser,
                    onViewFAQs = onViewFAQs,
                    onRetryCreditViewUrl = onRetryCreditViewUrl,
                    onRetryCreditViewUrlDismiss = onRetryCreditViewUrlDismiss
                )
            }
        }
    }
}

/**
 * The preview passes a registered user with score 584 in band 5, with every feature flag on and no
 * error or loading. tabIndex is not set, so the preview shows whichever tab the state class gives
 * by default. Every callback is a no-op.
 */
@Composable
fun CreditCoachTabsPreview() {
    CreditCoachTabsScreen(
        state = CreditCoachScreenState(
            isRegistered = true,
            showCreditScore = true,
            showCreditReport = true,
            showScoreSimulator = true,
            showRepaymentCalculator = true,
            creditScore = 584,
            creditScoreBand = 5,
            isLoading = false,
            showCreditHub = true,
            showError = false
        ),
        onCCBackAction = {},
        onTabChange = {},
        actionOnFindOutMore = {},
        onShowSettings = {},
        onLearnMore = {},
        onCreditReportSelected = {},
        onACSBackAction = {},
        onScoreSimulatorSelected = {},
        onRepaymentCalculatorSelected = {},
        onCreditHubSelected = {},
        onDismissSettingsBottomSheet = {},
        onUnregisterWarning = {},
        onViewCCAlerts = {},
        onViewTCs = {},
        onDismissUnregisterUserDialog = {},
        onUnregisterUser = {},
        onFeatureContinue = {},
        onFeatureDismiss = {},
        onRegisterUser = {},
        onViewFAQs = {},
        onRetryCreditViewUrl = {},
        onRetryCreditViewUrlDismiss = {},
        onACSMainScreenView = {},
        onACSErrorScreenView = {},
        onWelcomeStateChange = {},
        onOtherLevelSelected = {}
    )
}
