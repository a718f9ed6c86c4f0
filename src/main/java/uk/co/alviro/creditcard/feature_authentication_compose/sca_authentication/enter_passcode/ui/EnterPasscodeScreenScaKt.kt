/*
 * Shows a passcode entry screen and turns what the user does there into view model calls and an
 * activity result. The route composable gets a Hilt view model and reads its UI state. It passes
 * that state to the stateless screen, which draws the input, an inline warning, optional
 * biometrics and a submit button. A non-null error in the state goes to ShowScaErrorDialog, which
 * picks a dialog by error type. Each dialog action calls the view model and then clearError, so
 * the dialog closes. A Success action sets RESULT_OK and finishes the host activity.
 */
package uk.co.alviro.creditcard.feature_authentication_compose.sca_authentication.enter_passcode.ui

import android.app.Activity
import android.content.Context

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeContentPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import androidx.fragment.app.FragmentActivity
import androidx.hilt.navigation.compose.hiltViewModel

import app.passcode.EnterPasscodeScaUiState
import app.passcode.PasscodeAction

import resources.R
import resources.StringResource

import uk.co.alviro.creditcard.feature_authentication_compose.model.BoundErrorType
import uk.co.alviro.library_compose_widgets.composables.buttons.PrimaryButton
import uk.co.alviro.library_compose_widgets.composables.dialogs.ThemeAlertDialog
import uk.co.alviro.library_compose_widgets.composables.headers.HeaderComposable
import uk.co.alviro.library_compose_widgets.composables.other.ScrollableContent
import uk.co.alviro.library_compose_widgets.composables.text.input.PasscodeInputField
import uk.co.alviro.library_compose_widgets.theme.ComposableTheme
import uk.co.alviro.library_compose_widgets.theme.colorTwentySeven
import uk.co.alviro.library_compose_widgets.theme.themeFor

@Composable
public fun EnterPasscodeScreenScaRoute() {
    // Scoped by hiltViewModel to the current navigation or activity owner, so recompositions reuse
    // the same instance and its state.
    val viewModel = hiltViewModel<EnterPasscodeScaViewModel>()
    // The same context is used to open contact screens, to start the view model's entry logic and
    // to finish the activity. It only finishes the activity when it is an Activity itself.
    val context = LocalContext.current
    // remember keeps the one state holder across recompositions, and the by delegate reads its
    // current value, so a state change recomposes everything below.
    val uiState by remember { viewModel.uiState }

    // Dismissing only clears the error, which leaves the entered passcode as it is.
    val errorDialogDismissAction = viewModel::clearError

    // Captures the composition context. clearError runs after openContactUs so the dialog goes
    // away on the next composition.
    val contactUsAction: () -> Unit = {
        viewModel.openContactUs(context)
        viewModel.clearError()
    }

    // Takes the context as a parameter rather than capturing it, because ShowScaErrorDialog
    // supplies its own LocalContext when the button is pressed.
    val unlockAccountAction: (Context) -> Unit = {
        viewModel.openUnlockAccount(it)
        viewModel.clearError()
    }

    // Used for the passcode-locked dialogs. It forwards to onForgotPasscode and then clears the
    // error.
    val resetPasscodeAction: (Context) -> Unit = {
        viewModel.onForgotPasscode(it)
        viewModel.clearError()
    }

    // Used by the generic error dialog. It resets the passcode entry first, so that once the
    // dialog closes the user starts again from an empty entry.
    val retryAction: () -> Unit = {
        viewModel.resetPasscodeEntry()
        viewModel.clearError()
    }

    // Finishes without calling setResult, so unlike the success path no RESULT_OK is set. If the
    // context is not an Activity, pressing back does nothing.
    val onBackPressed: () -> Unit = {
        if (context is Activity) {
            context.finish()
        }
    }

    // The Unit key makes this run once when the route enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        // The safe cast passes null when the context is not a FragmentActivity, so onScreenEntered
        // has to cope with a null argument.
        viewModel.onScreenEntered(context as? FragmentActivity)
    }

    // The dialog is composed only while error is non-null. INVALID_REQUEST goes through here too,
    // but ShowScaErrorDialog draws nothing for it.
    uiState.error?.let {
        ShowScaErrorDialog(
            error = it,
            errorDialogDismissAction = errorDialogDismissAction,
            contactUsAction = contactUsAction,
            unlockAccountAction = unlockAccountAction,
            resetPasscodeAction = resetPasscodeAction,
            retryAction = retryAction
        )
    }

    // Runs during composition. clearTransientState is called before reacting, so the same action
    // is not handled again on the next recomposition.
    uiState.action?.let { action ->
        viewModel.clearTransientState()
        // Only PasscodeAction.Success gets a branch here.
        when (action) {
            is PasscodeAction.Success -> {
                if (context is Activity) {
                    // The result is set before finish so that the calling activity receives
                    // RESULT_OK.
                    context.setResult(Activity.RESULT_OK)
                    context.finish()
                }
            }
        }
    }

    // Arguments are positional. onPasscodeChanged must accept the (String, Boolean) pair that
    // PasscodeInputField reports.
    EnterPasscodeScreenSca(
        uiState,
        viewModel::onPasscodeChanged,
        viewModel::onPasscodeSubmitted,
        viewModel::onShowBiometrics
    )

    // Always enabled, so system back never pops a composable destination here. It runs
    // onBackPressed instead.
    BackHandler(true, onBackPressed)
}

/**
 * Stateless: every visual decision comes from state and every user event goes out through the
 * callbacks. That is why the previews can render it with no-op lambdas.
 */
@Composable
public fun EnterPasscodeScreenSca(
    state: EnterPasscodeScaUiState,
    onInputChanged: (String, Boolean) -> Unit,
    onPasscodeSubmitted: () -> Unit,
    onUseBiometricsClicked: () -> Unit = {}
) {
    // SpaceBetween keeps the header at the top, with the padded content below it.
    Column(
        modifier = Modifier
            .safeContentPadding()
            .fillMaxSize(),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Fixed logo header. It does not depend on state.
        HeaderComposable(
            modifier = Modifier.testTag("bop.authentication.enter_passcode_sca.header"),
            logo = R.drawable.ic_passcode
        )

        // All body content sits inside this container with 16dp side padding. The weighted spacers
        // below divide whatever height it gives.
        ScrollableContent(
            modifier = Modifier.padding(
                start = 16.dp,
                end = 16.dp,
            )
        ) {
            // Top gap between the header area and the title.
            Spacer(modifier = Modifier.height(8.dp))

            // Title
            Text(
                text = stringResource(StringResource.passcodeTitle),
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("bop.authentication.enter_passcode_sca.title"),
                style = MaterialTheme.typography.h5.copy(
                    textAlign = TextAlign.Center
                )
            )

            // The input below is disabled while loading and drawn at half opacity. fieldCount and
            // enabledFields come straight from state.
            Spacer(modifier = Modifier.height(24.dp))

            // Passcode Input Field
            PasscodeInputField(
                modifier = Modifier
                    .alpha(if(state.isLoading) .5f else 1f)
                    .testTag("bop.authentication.enter_passcode_sca.passcodeInputField"),
                enabled = !state.isLoading,
                value = state.passcodeValue,
                fieldCount = state.passcodeLength,
                enabledFields = state.enabledFieldsArray,
                onInputTextChange = onInputChanged,
                onDone = onPasscodeSubmitted,
            )


            // Gap between the input and the inline warning, which appears only for
            // INVALID_REQUEST.
            Spacer(modifier = Modifier.height(8.dp))

            // Error Messages (Invalid Attempt Warning)
            when (state.error) {
                // Inline only: the dialog function renders nothing for this type, so a rejected
                // passcode shows these two texts under the field. Every other error adds nothing
                // here.
                BoundErrorType.INVALID_REQUEST -> {
                    Text(
                        text = stringResource(StringResource.invalidAttemptWarning),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 24.dp, bottom = 8.dp)
                            .testTag("bop.authentication.enter_passcode_sca.invalid_attempt_warning"),
                        style = MaterialTheme.typography.body2.copy(
                            textAlign = TextAlign.Center
                        ),
                        color = colorTwentySeven
                    )
                    // A fixed string resource. No attempt count from state is formatted into it.
                    Text(
                        text = stringResource(StringResource.invalidAttemptsRemaining),
                        modifier = Modifier
                            .fillMaxWidth()
                            .testTag("bop.authentication.enter_passcode_sca.invalid_attempts_remaining"),
                        style = MaterialTheme.typography.caption.copy(
                            textAlign = TextAlign.Center,
                            fontWeight = FontWeight.Bold
                        ),
                        color = colorTwentySeven
                    )
                }
                else -> {}
            }

            // Biometrics Section (if enabled)
            if (state.biometricsEnabled) {
                // When biometrics are shown, this spacer and the one above the button each take
                // one share of the free height. For example, 200dp left over puts 100dp on each
                // side of the biometrics block.
                Spacer(modifier = Modifier.weight(1f))

                // The whole block, icon and label together, is one click target wired to
                // onUseBiometricsClicked.
                Column(
                    modifier = Modifier
                        .wrapContentSize(Alignment.Center)
                        .clickable(enabled = true, onClick = { onUseBiometricsClicked() })
                ) {
                    // The tint makes the drawable follow the theme's onSurface colour, whatever
                    // its own fill is.
                    Image(
                        painter = painterResource(id = R.drawable.ic_biometrics),
                        contentDescription = stringResource(StringResource.biometricsContentDescription),
                        modifier = Modifier
                            .testTag("bop.authentication.enter_passcode_sca.biometrics_icon")
                            .align(Alignment.CenterHorizontally)
                            .padding(bottom = 16.dp)
                            .height(64.dp)
                            .width(64.dp),
                        colorFilter = ColorFilter.tint(MaterialTheme.colors.onSurface)
                    )

                    // The label is part of the clickable column, so tapping the text also triggers
                    // biometrics.
                    Text(
                        text = stringResource(StringResource.useBiometrics),
                        modifier = Modifier
                            .fillMaxWidth()
                            .testTag("bop.authentication.enter_passcode_sca.use_biometrics"),
                        style = MaterialTheme.typography.button.copy(
                            textAlign = TextAlign.Center
                        )
                    )
                }
            }

            // Without biometrics this is the only weighted child, so it pushes the button to the
            // bottom of the free space.
            Spacer(modifier = Modifier.height(16.dp).weight(1f))

            // Submits through the same callback as the input's onDone. It is enabled by
            // isCTAEnabled and shows its loading state from isLoading.
            PrimaryButton(
                text = stringResource(StringResource.cta),
                onClickAction = onPasscodeSubmitted,
                enabled = state.isCTAEnabled,
                modifier = Modifier
                    .testTag("bop.authentication.enter_passcode_sca.cta")
                    .fillMaxWidth(),
                paddingValues = PaddingValues(0.dp),
                isLoading = state.isLoading
            )

            // Bottom gap under the button.
            Spacer(modifier = Modifier.height(8.dp))
        }
    }
}

/**
 * Maps each error type to one dialog, or to none. Button lambdas that need a Context get this
 * composition's LocalContext when clicked.
 */
@Composable
public fun ShowScaErrorDialog(
    error: BoundErrorType,
    errorDialogDismissAction: () -> Unit,
    contactUsAction: () -> Unit,
    unlockAccountAction: (Context) -> Unit,
    resetPasscodeAction: (Context) -> Unit,
    retryAction: () -> Unit,
) {
    // Read once here and captured by the lambdas that take a Context.
    val context = LocalContext.current
    when (error) {
        // The positive button starts unlockAccountAction. The negative button only clears the
        // error.
        BoundErrorType.ACCOUNT_LOCKED ->
            ThemeAlertDialog(
                modifier = Modifier.testTag("bop.authentication.enter_passcode_sca.account_locked_dialog"),
                title = stringResource(StringResource.accountLockedTitle),
                body = stringResource(StringResource.accountLockedBody),
                positiveButtonText = stringResource(StringResource.ok),
                negativeButtonText = stringResource(StringResource.contactUs),
                onPositiveButton = { unlockAccountAction(context) },
                onNegativeButton = { errorDialogDismissAction() }
            )

        // Both blocked and suspended send the positive button to contactUsAction, which also
        // clears the error.
        BoundErrorType.ACCOUNT_BLOCKED ->
            ThemeAlertDialog(
                modifier = Modifier.testTag("bop.authentication.enter_passcode_sca.account_blocked_dialog"),
                title = stringResource(StringResource.accountBlockedTitle),
                body = stringResource(StringResource.accountBlockedBody),
                positiveButtonText = stringResource(StringResource.ok),
                negativeButtonText = stringResource(StringResource.contactUs),
                onPositiveButton = { contactUsAction() },
                onNegativeButton = { errorDialogDismissAction() }
            )

        // Single-button dialog: the only choice goes through contactUsAction.
        BoundErrorType.ACCOUNT_NOT_FOUND ->
            ThemeAlertDialog(
                modifier = Modifier.testTag("bop.authentication.enter_passcode_sca.account_not_found_dialog"),
                title = stringResource(StringResource.accountNotFoundTitle),
                body = stringResource(StringResource.accountNotFoundBody),
                positiveButtonText = stringResource(StringResource.ok),
                onPositiveButton = { contactUsAction() }
            )

        // Two error types share one dialog. It reuses the locked title and body, but the positive
        // button leads to the forgotten-passcode flow.
        BoundErrorType.ACCOUNT_PASSWORD_LOCKED,
        BoundErrorType.ACCOUNT_PASSCODE_LOCKED ->
            ThemeAlertDialog(
                modifier = Modifier.testTag("bop.authentication.enter_passcode_sca.account_passcode_locked_dialog"),
                title = stringResource(StringResource.accountLockedTitle),
                body = stringResource(StringResource.accountLockedBody),
                positiveButtonText = stringResource(StringResource.ok),
                negativeButtonText = stringResource(StringResource.contactUs),
                onPositiveButton = { resetPasscodeAction(context) },
                onNegativeButton = { errorDialogDismissAction() }
            )

        // Same wiring as ACCOUNT_BLOCKED, with suspended texts.
        BoundErrorType.ACCOUNT_SUSPENDED ->
            ThemeAlertDialog(
                modifier = Modifier.testTag("bop.authentication.enter_passcode_sca.account_suspended_dialog"),
                title = stringResource(StringResource.accountSuspendedTitle),
                body = stringResource(StringResource.accountSuspendedBody),
                positiveButtonText = stringResource(StringResource.ok),
                negativeButtonText = stringResource(StringResource.contactUs),
                onPositiveButton = { contactUsAction() },
                onNegativeButton = { errorDialogDismissAction() }
            )

        // Informational only: OK just clears the error.
        BoundErrorType.BIOMETRICS_LOCKOUT_TEMPORARY ->
            ThemeAlertDialog(
                modifier = Modifier.testTag("bop.authentication.enter_passcode_sca.biometrics_temp_lock_dialog"),
                title = stringResource(StringResource.biometricsTempLockTitle),
                body = stringResource(StringResource.biometricsTempLockBody),
                positiveButtonText = stringResource(StringResource.ok),
                onPositiveButton = { errorDialogDismissAction() }
            )

        // Informational only, like the temporary lockout dialog.
        BoundErrorType.BIOMETRICS_CHANGED ->
            ThemeAlertDialog(
                modifier = Modifier.testTag("bop.authentication.enter_passcode_sca.biometrics_changed_dialog"),
                title = stringResource(StringResource.biometricsChangedTitle),
                body = stringResource(StringResource.biometricsChangedBody),
                positiveButtonText = stringResource(StringResource.ok),
                onPositiveButton = { errorDialogDismissAction() }
            )

        // No dialog, because the screen shows this case inline. Any type not listed falls to the
        // generic dialog, which ignores back presses and outside taps, so Retry is the only way to
        // leave it.
        BoundErrorType.INVALID_REQUEST -> {

        }
        else ->
            ThemeAlertDialog(
                modifier = Modifier.testTag("bop.authentication.enter_passcode_sca.generic_error_dialog"),
                dialogProperties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false),
                title = stringResource(StringResource.genericErrorTitle),
                body = stringResource(StringResource.genericErrorBody),
                positiveButtonText = stringResource(StringResource.retry),
                onPositiveButton = {
                    retryAction()
                }
            )
    }
}

/**
 * Loading state: the input is disabled and half-transparent, and the button shows loading. State
 * fields not given here use the state class defaults.
 */
@Composable
public fun EnterPasscodeScreenBScaLoadingPreview() {
    // Wraps the screen in the theme so colours and typography resolve the same way as in the app.
    ComposableTheme(themeFor()) {
        EnterPasscodeScreenSca(
            state = EnterPasscodeScaUiState(
                biometricsEnabled = false,
                isLoading = true,
                isCTAEnabled = true
            ),
            onInputChanged = {_,_->},
            onPasscodeSubmitted = {}
        )
    }
}

/**
 * Idle state, with input enabled and biometrics hidden.
 */
@Composable
public fun EnterPasscodeScreenBScaPreview() {
    // The same theme wrapper as the loading preview.
    ComposableTheme(themeFor()) {
        EnterPasscodeScreenSca(
            state = EnterPasscodeScaUiState(
                biometricsEnabled = false,
                isLoading = false,
                isCTAEnabled = true
            ),
            onInputChanged = {_,_->},
            onPasscodeSubmitted = {})
    }
}

/**
 * Because biometricsEnabled is true, this one renders the biometrics section.
 */
@Composable
public fun EnterPasscodeScreenBScanoBiometricsPreview() {
    // onUseBiometricsClicked falls back to its empty default, so tapping the biometrics block here
    // does nothing.
    ComposableTheme(themeFor()) {
        EnterPasscodeScreenSca(
            state = EnterPasscodeScaUiState(
                biometricsEnabled = true,
                isLoading = false,
                isCTAEnabled = true
            ),
            onInputChanged = {_,_->},
            onPasscodeSubmitted = {})
    }
}
