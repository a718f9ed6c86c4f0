/*
 * Renders the credit coach dashboard from one CreditCoachScreenState and forwards every user
 * action to callbacks supplied by the caller, so the screen keeps no state of its own beyond the
 * bottom sheet's. A FailureResult credit score replaces the whole layout with a full-screen
 * spinner. Any other result builds a modal bottom sheet holding the settings panel, with the
 * dashboard behind it and up to three dialogs, each gated by its own state flag. A LaunchedEffect
 * keyed on the settings-sheet flag hands the state and sheet state to
 * creditCoachDashboardScreenEffect. The preview functions feed fixed states through the same entry
 * point.
 */
package uk.co.alviro.creditcard.credit_coach.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import theme.AppColors
import uk.co.alviro.creditcard.credit_coach.CreditCoachColors
import uk.co.alviro.creditcard.credit_coach.CreditCoachStrings
import uk.co.alviro.creditcard.credit_coach.models.CreditCoachScreenState
import uk.co.alviro.creditcard.credit_coach.models.CreditCoachScreenState.CreditScoreResult
import uk.co.alviro.creditcard.credit_coach.ui.composables.CreditCoachSettingsBottomSheet
import uk.co.alviro.creditcard.credit_coach.ui.composables.ToolbarWithSettings
import uk.co.alviro.library_compose_widgets.composables.dialogs.CustomDialog
import uk.co.alviro.library_compose_widgets.composables.dialogs.ThemeAlertDialog
import uk.co.alviro.library_compose_widgets.composables.loading.FullScreenLoadingSpinner
import uk.co.alviro.library_compose_widgets.composables.other.ScrollableContent

/**
 * Stateless entry point: each parameter after state is an event sink, and this function only reads
 * state and passes the sinks on to child composables or dialogs. Opening or closing the sheet,
 * showing dialogs and loading the score all happen by the caller sending a new state.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CreditCoachDashboardScreen(
    state: CreditCoachScreenState,
    onBackAction: () -> Unit,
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
    onRetryCreditViewUrlDismiss: () -> Unit
) {
    // The outer white column fills the screen and centres its children horizontally, so the
    // spinner in the failure branch sits mid-width.
    Column(modifier = Modifier
        .background(color = Color.White)
        .fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally) {
        // Only FailureResult takes this branch; SuccessResult and NotRequestedResult, as used in
        // the previews, both build the sheet layout.
        if (state.creditScoreResult is CreditScoreResult.FailureResult) {
            FullScreenLoadingSpinner(0f)
        } else {
            // The sheet starts hidden. The check hook returns true for every target value, so no
            // transition is ever blocked. Moving towards Hidden also calls the dismiss callback,
            // which lets the caller clear its own flag for the settings sheet.
            val sheetState = rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden, confirmValueChange = {
                // A sheet that has been hidden counts as dismissed
                if (it == ModalBottomSheetValue.Hidden) {
                    onDismissSettingsBottomSheet.invoke()
                }
                true
            })
            // The settings panel is the sheet content and gets only the registration flag and
            // three callbacks. The dashboard and dialogs form the layout's body, so they stay
            // composed while the sheet is hidden.
            ModalBottomSheetLayout(sheetContent = {
                CreditCoachSettingsBottomSheet(
                    isRegistered = state.isUserRegistered,
                    onShowUnregisterWarning = onUnregisterWarning,
                    onViewCCAlerts = onViewCCAlerts,
                    onViewTCs = onViewTCs
                )
            }, sheetState = sheetState, content = {
                Column(
                    modifier = Modifier
                        .background(color = AppColors.primaryBackground())
                        .fillMaxSize()
                ) {
                    // When isTabsView is true no toolbar is drawn, and the scrollable content
                    // becomes the first child of the column.
                    if (!state.isTabsView) {
                        // The settings action is enabled only when userAcceptedTC is true. Its
                        // onSaveChanges slot is wired to onShowSettings, so pressing it asks the
                        // caller to open the settings sheet.
                        ToolbarWithSettings(
                            title = stringResource(CreditCoachStrings.dashboardTitle),
                            isSettingsEnabled = state.userAcceptedTC,
                            action = onBackAction,
                            onSaveChanges = onShowSettings
                        )
                    }
                    // The body scrolls inside ScrollableContent and gets the full state plus the
                    // navigation, registration, FAQ and learn-more callbacks. The settings and
                    // dialog callbacks are handled in this function instead.
                    ScrollableContent(content = {
                        creditCoachDashboardScreenContent(
                            state = state,
                            onViewFAQs = onViewFAQs,
                            onLearnMore = onLearnMore,
                            onRegisterUser = onRegisterUser,
                            onCreditReportSelected = onCreditReportSelected,
                            onScoreSimulatorSelected = onScoreSimulatorSelected,
                            onRepaymentCalculatorSelected = onRepaymentCalculatorSelected,
                            onCreditHubSelected = onCreditHubSelected
                        )
                    })
                }
                if (state.onShowUnregisterWarning) {
                    // The unregister confirmation shows while onShowUnregisterWarning is true.
                    // Confirming calls onUnregisterUser and dismissing calls
                    // onDismissUnregisterUserDialog, and the caller must clear the flag to hide
                    // the dialog.
                    CustomDialog(
                        title = stringResource(CreditCoachStrings.unregisterDialogTitle),
                        body = stringResource(CreditCoachStrings.unregisterDialogMessage),
                        confirmButtonText = stringResource(CreditCoachStrings.unregisterDialogConfirm),
                        confirmButtonColor = AppColors.buttonColor(),
                        onConfirm = onUnregisterUser,
                        onDismiss = onDismissUnregisterUserDialog
                    )
                }
                if (state.onShowConsentDialog) {
                    // The consent dialog takes its title resource from state.consentDialogTitle
                    // while the body and button texts are fixed. The previews use this to show two
                    // titles over the same body. Continue maps to onFeatureContinue and cancel to
                    // onFeatureDismiss.
                    ThemeAlertDialog(
                        title = stringResource(state.consentDialogTitle),
                        body = stringResource(CreditCoachStrings.consentDialogMessage),
                        positiveButtonText = stringResource(CreditCoachStrings.consentDialogContinue),
                        negativeButtonText = stringResource(CreditCoachStrings.consentDialogCancel),
                        onPositiveButton = onFeatureContinue,
                        onNegativeButton = onFeatureDismiss
                    )
                }
                if (state.onShowRetryDialog) {
                    // The retry dialog passes no confirm text, so CustomDialog's own default
                    // applies. The three dialog flags are checked separately, so if more than one
                    // is true, each of those dialogs is composed.
                    CustomDialog(
                        title = stringResource(CreditCoachStrings.retryDialogTitle),
                        body = stringResource(CreditCoachStrings.retryDialogMessage),
                        confirmButtonColor = AppColors.buttonColor(),
                        onConfirm = onRetryCreditViewUrl,
                        onDismiss = onRetryCreditViewUrlDismiss
                    )
                }
                LaunchedEffect(state.showingSettingsBottomSheet) {
                    // The effect restarts only when showingSettingsBottomSheet changes. Its
                    // coroutine keeps the state captured at launch, so other field changes do not
                    // start it again. It receives sheetState so it can drive the sheet from the
                    // state flag.
                    creditCoachDashboardScreenEffect(
                        state = state,
                        sheetState = sheetState
                    )
                }
            })
        }
    }
}

/**
 * Registered user with a SuccessResult score of 584 and a change of 5, with the settings sheet and
 * all dialogs hidden.
 */
@Preview(showBackground = true)
@Composable
fun CreditCoachDashboardScreenPreview() {
    // Every callback is a no-op, so clicks in the preview do nothing and the state never changes.
    CreditCoachDashboardScreen(
        state = CreditCoachScreenState(
            canRedirectToCreditView = true,
            isUserRegistered = true,
            isSettingsEnabled = true,
            isLoadingCCAlert = true,
            isOverallStateLoading = true,
            currentScore = 584,
            scoreChange = 5,
            showingSettingsBottomSheet = false,
            isAllCCAlertsEnabled = true,
            isScoreSummarySuccessResultLoading = false,
            creditScoreResult = CreditScoreResult.SuccessResult,
        ),
        onBackAction = {},
        onShowSettings = {},
        onLearnMore = {}, 
        onCreditReportSelected = {}, 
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
        onRetryCreditViewUrlDismiss = {}
    )
}

/**
 * Same score data as the first preview, but the user is unregistered and settings and alerts are
 * turned off.
 */
@Preview(showBackground = true)
@Composable
fun CreditCoachDashboardScreenUnregisteredPreview() {
    // isUserRegistered = false reaches the settings sheet content, and the dashboard content
    // receives it through the state.
    CreditCoachDashboardScreen(
        state = CreditCoachScreenState(
            canRedirectToCreditView = true,
            isUserRegistered = false,
            isSettingsEnabled = false,
            isLoadingCCAlert = false,
            isOverallStateLoading = true,
            currentScore = 584,
            scoreChange = 5,
            showingSettingsBottomSheet = false,
            isAllCCAlertsEnabled = false,
            isScoreSummarySuccessResultLoading = false,
            creditScoreResult = CreditScoreResult.SuccessResult,
        ),
        onBackAction = {},
        onShowSettings = {},
        onLearnMore = {},
        onCreditReportSelected = {},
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
        onRetryCreditViewUrlDismiss = {}
    )
}

/**
 * Only a few fields are set and the rest take the state's defaults. NotRequestedResult is not a
 * FailureResult, so the full layout is drawn rather than the spinner.
 */
@Preview(showBackground = true)
@Composable
fun CreditScoreUnavailablePreview() {
    // isScoreSummarySuccessResultLoading = true shows the loading flag together with a score that
    // was never requested.
    CreditCoachDashboardScreen(
        state = CreditCoachScreenState(
            canRedirectToCreditView = true,
            onShowUnregisterWarning = false,
            isScoreSummarySuccessResultLoading = true,
            creditScoreResult = CreditScoreResult.NotRequestedResult,
        ),
        onBackAction = {},
        onShowSettings = {},
        onLearnMore = {},
        onCreditReportSelected = {},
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
    )
}

/**
 * Registered success state with onShowConsentDialog = true, so the consent dialog draws over the
 * dashboard using the creditScoreConsentTitle resource.
 */
@Preview(showBackground = true)
@Composable
fun CreditScoreConsentDialogPreview() {
    // consentDialogTitle is the only field that differs from the next preview, so the two renders
    // can be compared for title alone.
    CreditCoachDashboardScreen(
        state = CreditCoachScreenState(
            canRedirectToCreditView = true,
            isUserRegistered = true,
            isSettingsEnabled = true,
            isLoadingCCAlert = true,
            isOverallStateLoading = true,
            currentScore = 584,
            scoreChange = 5,
            showingSettingsBottomSheet = false,
            onShowConsentDialog = true,
            isAllCCAlertsEnabled = true,
            isScoreSummarySuccessResultLoading = false,
            consentDialogTitle = CreditCoachStrings.creditScoreConsentTitle,
            creditScoreResult = CreditScoreResult.SuccessResult,
        ),
        onBackAction = {},
        onShowSettings = {},
        onLearnMore = {},
        onCreditReportSelected = {},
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
        onRetryCreditViewUrlDismiss = {}
    )
}

/**
 * Same as the previous consent preview except that the title resource is
 * creditScoreConsentSSTitle.
 */
@Preview(showBackground = true)
@Composable
fun CreditScoreConsentDialogSSPreview() {
    // The body and button texts come from fixed resources, so only the title changes between this
    // render and the previous one.
    CreditCoachDashboardScreen(
        state = CreditCoachScreenState(
            canRedirectToCreditView = true,
            isUserRegistered = true,
            isSettingsEnabled = true,
            isLoadingCCAlert = true,
            isOverallStateLoading = true,
            currentScore = 584,
            scoreChange = 5,
            showingSettingsBottomSheet = false,
            onShowConsentDialog = true,
            isAllCCAlertsEnabled = true,
            isScoreSummarySuccessResultLoading = false,
            consentDialogTitle = CreditCoachStrings.creditScoreConsentSSTitle,
            creditScoreResult = CreditScoreResult.SuccessResult,
        ),
        onBackAction = {},
        onShowSettings = {},
        onLearnMore = {},
        onCreditReportSelected = {},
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
        onRetryCreditViewUrlDismiss = {}
    )
}
