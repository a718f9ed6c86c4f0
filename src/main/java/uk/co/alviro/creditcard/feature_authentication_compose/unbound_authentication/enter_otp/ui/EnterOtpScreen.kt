/*
 * Builds the one-time passcode entry screen and connects it to EnterOtpViewModel.
 * EnterOtpScreenRoute reads the view model's UI state and owns the local dialog flags, the
 * resend-link flag and a 10-second CountDownTimer. It passes that state and the view-model
 * callbacks down to the stateless EnterOtpScreen, which only draws the header, texts, passcode
 * field, links and submit button. Errors in the state go through ShowErrorDialog, either to a
 * themed dialog or to the caller's showWarning; a non-null action either finishes the step or
 * restarts the resend countdown. The remaining composables render EnterOtpScreen with fixed states
 * inside ComposableTheme, and the constants at the end are test tags.
 */
package uk.co.alviro.creditcard.feature_authentication_compose.unbound_authentication.enter_otp.ui

import android.app.Activity
import android.content.Context
import android.os.CountDownTimer
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import otpdetails.OtpDetails
import otp.EnterOtpError
import otp.EnterOtpAction
import otp.EnterOtpUiState
import resources.R
import uk.co.alviro.creditcard.feature_authentication_compose.composables.BiometricsPromptDialog
import uk.co.alviro.creditcard.feature_authentication_compose.composables.ExitConfirmationDialog
import uk.co.alviro.creditcard.feature_authentication_compose.ui.composables.SmsBroadcastReceiverComposable
import uk.co.alviro.library_compose_widgets.composables.buttons.PrimaryButton
import uk.co.alviro.library_compose_widgets.composables.dialogs.ThemeAlertDialog
import uk.co.alviro.library_compose_widgets.composables.headers.HeaderComposable
import uk.co.alviro.library_compose_widgets.composables.other.HyperlinkButton
import uk.co.alviro.library_compose_widgets.composables.other.ScrollableContent
import uk.co.alviro.library_compose_widgets.composables.text.input.PasscodeInputField
import uk.co.alviro.library_compose_widgets.theme.ComposableTheme
import uk.co.alviro.library_compose_widgets.theme.themeFor
import uk.co.alviro.library_compose_widgets.theme.secondaryTextColor

/**
 * Enter OTP Screen.
 *
 * @param state [EnterOtpUiState] state
 * @param showResendOtp [Boolean] isn't based on the [EnterOtpUiState] state, so passed from screen route
 * @param onInputTextChange on input text changed callback
 * @param onGetHelpClicked on header icon pressed callback
 * @param onNeedHelpClicked on need help button pressed callback
 * @param onResendOtpClicked on resend button pressed callback
 * @param onOtpSubmitted on CTA button pressed or OTP entry done callback
 *
 */
@Composable
fun EnterOtpScreen(
    state: EnterOtpUiState,
    showResendOtp: Boolean,
    onInputTextChange: (String, Boolean) -> Unit,
    onGetHelpClicked: (Context) -> Unit,
    onNeedHelpClicked: (Context) -> Unit,
    onResendOtpClicked: () -> Unit,
    onOtpSubmitted: () -> Unit,
) {

    // Read once here so the help callbacks below can pass it on, since both help callbacks take a
    // Context.
    val context = LocalContext.current

    // Subtitle text followed by the phone number in its own style
    val subtitleText = AnnotatedString.Builder(stringResource(R.string.enter_otp_subtitle)).apply {
        // The style is pushed after the subtitle and never popped, so only the appended digits are
        // bold and black; an empty phoneLastDigits leaves just the plain subtitle.
        pushStyle(SpanStyle(color = Color.Black, fontWeight = FontWeight.Bold))
        append(state.phoneLastDigits)
    }.toAnnotatedString()

    // SpaceBetween keeps the header at the top and the scrollable body below it, with the column
    // filling the area inside the safe drawing insets.
    Column(
        modifier = Modifier
            .safeDrawingPadding()
            .fillMaxSize(),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // The help icon's lambda is remembered without keys, so it keeps the onGetHelpClicked and
        // context from the first composition; the resend and need-help links below are remembered
        // the same way.
        HeaderComposable(
            modifier = Modifier.testTag(TEST_TAG_HEADER),
            rightIcon1 = ImageVector.vectorResource(id = R.drawable.ic_help),
            onRightIcon1Click = remember { { onGetHelpClicked(context) } },
            logo = R.drawable.ic_header_logo
        )

        ScrollableContent(
            modifier = Modifier.padding(16.dp, 0.dp, 16.dp, 0.dp)
        ) {
            Spacer(modifier = Modifier.height(8.dp))

            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag(TEST_TAG_TITLE),
                text = stringResource(R.string.enter_otp_title),
                style = MaterialTheme.typography.h5.copy(
                    textAlign = TextAlign.Center
                )
            )

            Spacer(modifier = Modifier.height(16.dp))

            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag(TEST_TAG_SUBTITLE),
                text = subtitleText,
                style = MaterialTheme.typography.body1.copy(
                    color = secondaryTextColor(),
                    textAlign = TextAlign.Center
                )
            )

            Spacer(modifier = Modifier.height(32.dp))

            // While loading, the field is disabled and drawn at half opacity, and hasError is
            // fixed to false so it never shows an error look here. Each edit forwards the text and
            // the field's completeness flag, and onDone submits just as the button does.
            PasscodeInputField(
                modifier = Modifier
                    .alpha(if (state.loading) 0.5f else 1f)
                    .testTag(TEST_PASSCODE_INPUT_FIELD),
                enabled = !state.loading,
                value = state.otpValue,
                onInputTextChange = { value, isComplete ->
                    onInputTextChange(value, isComplete)
                },
                onDone = { onOtpSubmitted() },
                hasError = false,
            )

            Spacer(modifier = Modifier.height(8.dp))

            // Driven by the route's countdown flag rather than the UI state, so the link appears
            // only after the timer has finished.
            if (showResendOtp) {
                HyperlinkButton(
                    modifier = Modifier
                        .align(Alignment.End)
                        .testTag(TEST_RESEND_OTP),
                    text = stringResource(R.string.enter_otp_resend),
                    onLinkClick = remember { { onResendOtpClicked() } }
                )
            }

            // Takes the leftover column height, pushing the button and help link to the bottom
            // when the content is shorter than the screen.
            Spacer(modifier = Modifier.weight(1f))

            // Tappable only when ctaEnabled is true and shows its loading look while loading is
            // true; a tap calls onOtpSubmitted directly.
            PrimaryButton(
                modifier = Modifier
                    .testTag(TEST_LOGIN_BUTTON)
                    .fillMaxWidth(),
                text = stringResource(id = R.string.enter_otp_submit),
                onClickAction = onOtpSubmitted,
                enabled = state.ctaEnabled,
                isLoading = state.loading,
                paddingValues = PaddingValues(0.dp)
            )

            // The help link and its spacer are added only when showNeedHelp is set in the state.
            if (state.showNeedHelp) {
                Spacer(modifier = Modifier.height(16.dp))

                HyperlinkButton(
                    modifier = Modifier
                        .padding(12.dp)
                        .testTag(TEST_NEED_HELP_BUTTON),
                    text = stringResource(R.string.enter_otp_need_help),
                    onLinkClick = remember { { onNeedHelpClicked(context) } }
                )
            }

            Spacer(modifier = Modifier.height(8.dp))
        }
    }
}

/**
 * Stateful entry point that owns the view model and local flags, reacts to errors and actions in
 * the state, and renders EnterOtpScreen. otpDetails is applied on first composition, and
 * showWarning receives the errors that ShowErrorDialog does not draw as dialogs.
 */
@Composable
fun EnterOtpScreenRoute(
    otpDetails: OtpDetails,
    showWarning: (EnterOtpError) -> Unit,
) {

    val viewModel = hiltViewModel<EnterOtpViewModel>()
    val context = LocalContext.current
    // Delegated read of the view model's state, so each change recomposes the route with the new
    // error, action and screen fields.
    val uiState by remember { viewModel.uiStateSnapshot }
    // Drives showResendOtp: the timer sets it true when it finishes, and an IdleAction sets it
    // back to false.
    val resetBiometricState = remember { mutableStateOf(false) }
    val showExitConfirmationDialog = remember { mutableStateOf(false) }
    val showBiometricsDialog = remember { mutableStateOf(false) }

    // Whatever result the unlock-account activity returns, the view model switches user when it
    // comes back.
    val unlockAccountLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
        onResult = {
            viewModel.switchUser()
        }
    )

    // Back presses never leave the screen directly; they only raise the exit confirmation dialog.
    val onBackPressed = remember {
        {
            showExitConfirmationDialog.value = true
        }
    }

    // Shows the resend option once the countdown has finished
    val timer = remember { object : CountDownTimer(10000, 1000) {
        /**
         * Ticks are ignored; only the end of the 10,000 ms countdown matters.
         */
        override fun onTick(millisUntilFinished: Long) {}
        override fun onFinish() {
            resetBiometricState.value = true
        }
    } }

    // The countdown is created once and started when this screen enters composition, so the resend
    // link appears 10 seconds after the latest start. It is cancelled when the screen leaves.
    DisposableEffect(Unit) {
        timer.start()
        onDispose { timer.cancel() }
    }

    // With biometrics enabled and registered, the prompt dialog is shown and navigation waits for
    // the user's choice there; otherwise the view model navigates straight away. Loading is
    // cleared in both cases.
    val onSuccess = { isBiometricsEnabledAndRegistered: Boolean ->
        viewModel.clearLoading()
        showBiometricsDialog.value = isBiometricsEnabledAndRegistered
        if (!isBiometricsEnabledAndRegistered) {
            viewModel.navigateToNextScreenAfterPasscode(context)
        }
    }

    val errorDialogDismissAction = viewModel::dismissDialog

    val switchUserAction = viewModel::switchUser

    val contactUsAction = {
        viewModel.openContactUs(context)
        viewModel.dismissDialog()
    }

    // The unlock flow is launched only when the context is an Activity, but the dialog is
    // dismissed either way, so with any other context it closes without launching anything.
    val unlockAccountAction = {
        (context as? Activity)?.let { activity ->
            viewModel.openUnlockAccount(activity, unlockAccountLauncher)
        }
        viewModel.dismissDialog()
    }

    // Clears the dialog state before handing the error to the caller.
    val showWarningAction = { error: EnterOtpError ->
        viewModel.dismissDialog()
        showWarning(error)
    }

    // Connects the SMS receiver to the view model's onOtpEntered and logError methods.
    SmsBroadcastReceiverComposable(viewModel::onOtpEntered, viewModel::logError)

    // Keyed on Unit, so the saved OTP details are applied once when the route enters composition;
    // a later otpDetails value is not applied again.
    LaunchedEffect(Unit) {
        viewModel.applySavedState(otpDetails)
    }

    // Confirming calls finishAffinity when the context is an Activity; dismissing only clears the
    // flag.
    if (showExitConfirmationDialog.value) {
        ExitConfirmationDialog(
            onExitConfirmed = {
                (context as? Activity)?.finishAffinity()
            },
            onDismiss = remember { { showExitConfirmationDialog.value = false } }
        )
    }

    // Either choice is passed to the view model with the context and then hides the dialog; the
    // message text comes from the UI state.
    if (showBiometricsDialog.value) {
        BiometricsPromptDialog(
            modifier = Modifier.testTag(TEST_TAG_ENABLE_BIOMETRICS_DIALOG),
            body = uiState.biometricsMessage,
            onEnableBiometrics = {
                viewModel.onBiometricAccepted(context)
                showBiometricsDialog.value = false
            },
            onRejectBiometrics = {
                viewModel.onBiometricCancelled(context)
                showBiometricsDialog.value = false
            }
        )
    }

    // ShowErrorDialog is composed on every pass while the state holds an error, so the dialog
    // stays on screen until the state's error is cleared.
    uiState.error?.let {
        ShowErrorDialog(
            error = it,
            errorDialogDismissAction = errorDialogDismissAction,
            contactUsAction = contactUsAction,
            unlockAccountAction = unlockAccountAction,
            switchUserAction = switchUserAction,
            showWarningAction = showWarningAction,
        )
    }

    // This runs during composition, so every composition that still sees a non-null action clears
    // loading and runs the branch again. Success passes its showBiometricsPrompt flag to
    // onSuccess. IdleAction hides the resend link and starts the countdown again, so the link
    // returns 10 seconds later.
    uiState.action?.let {
        viewModel.clearLoading()
        when (it) {
            is EnterOtpAction.Success -> {
                onSuccess(it.showBiometricsPrompt)
            }

            is EnterOtpAction.IdleAction -> {
                resetBiometricState.value = false
                timer.start()
            }
        }
    }

    // Resend visibility comes from the local flag and everything else from the UI state; each
    // screen callback maps straight onto a view-model method.
    EnterOtpScreen(
        state = uiState,
        showResendOtp = resetBiometricState.value,
        onInputTextChange = viewModel::updateOtp,
        onGetHelpClicked = viewModel::onMoreHelp,
        onNeedHelpClicked = viewModel::openChatSupport,
        onResendOtpClicked = viewModel::onResendClicked,
        onOtpSubmitted = viewModel::submitOtp
    )

    // Always enabled, so system back is intercepted and routed to the exit dialog.
    BackHandler(
        enabled = true,
        onBack = onBackPressed
    )
}

/**
 * Shows an appropriate error dialog based on the error.
 *
 * @param error the type of error dialog to show
 * @param errorDialogDismissAction callback for dismissing the error dialog
 * @param contactUsAction callback for contacting us
 * @param unlockAccountAction callback for unlocking the account
 * @param switchUserAction callback for switching the user
 * @param showWarningAction callback for errors that are shown as a warning
 */
@Composable
fun ShowErrorDialog(
    error: EnterOtpError,
    errorDialogDismissAction: () -> Unit,
    contactUsAction: () -> Unit,
    unlockAccountAction: () -> Unit,
    switchUserAction: () -> Unit,
    showWarningAction: (EnterOtpError) -> Unit,
) {
    when (error) {
        // The positive button runs the unlock flow and the negative button only dismisses.
        EnterOtpError.AccountLocked -> {
            ThemeAlertDialog(
                title = stringResource(R.string.account_locked_title),
                body = stringResource(R.string.account_locked_description),
                positiveButtonText = stringResource(R.string.dialog_primary_action),
                negativeButtonText = stringResource(R.string.dialog_secondary_action),
                onPositiveButton = { unlockAccountAction() },
                onNegativeButton = { errorDialogDismissAction() }
            )
        }
        // A single-button dialog whose only action dismisses it.
        EnterOtpError.DismissOnly -> {
            ThemeAlertDialog(
                title = stringResource(R.string.dismiss_only_title),
                body = stringResource(R.string.dismiss_only_description),
                positiveButtonText = stringResource(R.string.dialog_primary_action),
                onPositiveButton = { errorDialogDismissAction() }
            )
        }
        // Offers a contact us option, dismissing switches the user
        EnterOtpError.ContactSupport -> {
            ThemeAlertDialog(
                title = stringResource(R.string.contact_support_title),
                body = stringResource(R.string.contact_support_description),
                positiveButtonText = stringResource(R.string.contact_support_button),
                negativeButtonText = stringResource(R.string.dialog_secondary_action),
                onPositiveButton = { contactUsAction() },
                onNegativeButton = { switchUserAction() }
            )
        }
        else -> {
            // All other errors are handed to the caller as warnings
            showWarningAction(error)
        }
    }
}

/**
 * Renders the loading state with an empty phone suffix, otp "000", the resend link hidden and
 * no-op callbacks.
 */
@Composable
fun BopEnterOtpLoadingState(){
    ComposableTheme(
        theme = themeFor()
    ){
        EnterOtpScreen(
            state = EnterOtpUiState(
                phoneLastDigits = "",
                otpValue = "000",
                loading = true
            ),
            showResendOtp = false,
            onInputTextChange = { _, _-> },
            onGetHelpClicked = { _ -> },
            onNeedHelpClicked = { _ -> },
            onResendOtpClicked = {},
            onOtpSubmitted = {}
        )
    }
}

/**
 * Same loading state as BopEnterOtpLoadingState, but with the resend link shown.
 */
@Composable
fun BipEnterOtpLoadingState(){
    ComposableTheme(
        theme = themeFor()
    ){
        EnterOtpScreen(
            state = EnterOtpUiState(
                phoneLastDigits = "",
                otpValue = "000",
                loading = true
            ),
            showResendOtp = true,
            onInputTextChange = { _, _-> },
            onGetHelpClicked = { _ -> },
            onNeedHelpClicked = { _ -> },
            onResendOtpClicked = {},
            onOtpSubmitted = {}
        )
    }
}

/**
 * Idle state with loading off and the resend link shown; showNeedHelp keeps its EnterOtpUiState
 * default.
 */
@Composable
fun BipEnterOtpNeedHelpState(){
    ComposableTheme(
        theme = themeFor()
    ){
        EnterOtpScreen(
            state = EnterOtpUiState(
                phoneLastDigits = "",
                otpValue = "000",
                loading = false
            ),
            showResendOtp = true,
            onInputTextChange = { _, _-> },
            onGetHelpClicked = { _ -> },
            onNeedHelpClicked = { _ -> },
            onResendOtpClicked = {},
            onOtpSubmitted = {}
        )
    }
}

/**
 * Idle state with otp "000", loading off, the resend link shown and every callback a no-op.
 */
@Composable
fun BipEnterOtpDefaultState(){
    ComposableTheme(
        theme = themeFor()
    ){
        EnterOtpScreen(
            state = EnterOtpUiState(
                phoneLastDigits = "",
                otpValue = "000",
                loading = false
            ),
            showResendOtp = true,
            onInputTextChange = { _, _-> },
            onGetHelpClicked = { _ -> },
            onNeedHelpClicked = { _ -> },
            onResendOtpClicked = {},
            onOtpSubmitted = {}
        )
    }
}
/**
 * Tags attached through Modifier.testTag to the header, texts, input field, buttons and biometrics
 * dialog so UI tests can locate them.
 */
const val TEST_TAG_HEADER: String = "bop.authentication.enter_otp.header"
const val TEST_TAG_TITLE: String = "bop.authentication.enter_otp.title"
const val TEST_TAG_SUBTITLE: String = "bop.authentication.enter_otp.subtitle"
const val TEST_PASSCODE_INPUT_FIELD: String = "bop.authentication.enter_otp.otpInputField"
const val TEST_LOGIN_BUTTON: String = "bop.authentication.enter_otp.cta"
const val TEST_NEED_HELP_BUTTON: String = "bop.authentication.enter_otp.need_help_button"
const val TEST_RESEND_OTP: String = "bop.authentication.enter_otp.resend_otp"
const val TEST_TAG_ENABLE_BIOMETRICS_DIALOG: String = "bop.authentication.enter_otp.enable_biometrics_dialog"
