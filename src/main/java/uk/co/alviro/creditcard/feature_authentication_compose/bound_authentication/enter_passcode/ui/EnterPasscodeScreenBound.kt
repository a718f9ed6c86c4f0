/*
 * Draws the bound passcode-entry screen and maps authentication errors to dialogs, with a route
 * composable that connects both to EnterPasscodeBoundViewModel. The route reads the view model's
 * state, passes it to EnterPasscodeScreenBound for the form, and either calls the fraud callback
 * or shows ShowBoundErrorDialog when state.errorType is set. Every dialog action goes back into
 * the view model, and all except the plain dismiss call clearErrorState after their own work,
 * which removes the dialog on the next composition. A BiometricPrompt event in state.event toggles
 * a local biometrics dialog flag or moves on to the next screen.
 */
package uk.co.alviro.creditcard.feature_authentication_compose.bound_authentication.enter_passcode.ui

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
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import androidx.fragment.app.FragmentActivity
import androidx.hilt.navigation.compose.hiltViewModel
import resources.ComposableRes
import resources.ComposableStrings
import viewstate.PasscodeViewState
import viewstate.ViewStateUpdate
import uk.co.alviro.creditcard.feature_authentication_compose.composables.BiometricsPromptDialog
import uk.co.alviro.creditcard.feature_authentication_compose.model.BoundErrorType
import uk.co.alviro.library_compose_widgets.composables.buttons.PrimaryButton
import uk.co.alviro.library_compose_widgets.composables.dialogs.ThemeAlertDialog
import uk.co.alviro.library_compose_widgets.composables.headers.HeaderComposable
import uk.co.alviro.library_compose_widgets.composables.other.HyperlinkButton
import uk.co.alviro.library_compose_widgets.composables.other.ScrollableContent
import uk.co.alviro.library_compose_widgets.composables.text.input.PasscodeInputField
import uk.co.alviro.library_compose_widgets.theme.colorTwentySeven
import uk.co.alviro.library_compose_widgets.theme.ComposableTheme
import uk.co.alviro.library_compose_widgets.theme.themeFor

/**
 * Stateless form for the passcode: it reads only the given PasscodeViewState and reports user
 * input through the callbacks, except for the switch-user confirmation flag, which it keeps
 * itself. The submit button and the input field's done action both call onPasscodeSubmitted. The
 * button is enabled only when passcode is non-null and its length equals passcodeDigits.size: with
 * three digits asked for, "12" leaves it disabled and "123" enables it, and a null passcodeDigits
 * keeps it disabled because a null size never equals an Int.
 */
@Composable
@Suppress("LongMethod", "LongParameterList")
fun EnterPasscodeScreenBound(
    state: PasscodeViewState,
    onInputChanged: (String, Boolean) -> Unit,
    onGetHelpClicked: (Context) -> Unit,
    onForgotPasscodeClicked: () -> Unit,
    onSwitchUser: () -> Unit,
    onPasscodeSubmitted: () -> Unit,
    onUseBiometricsClicked: (Boolean) -> Unit = {},
) {
    val context = LocalContext.current
    // Held with remember, so it survives recompositions but not the loss of this composition; only
    // the dialog's negative button sets it back to false.
    var isSwitchUserDialogShowing by remember { mutableStateOf(false) }

    // SpaceBetween keeps the header at the top and the scrollable body below it, and
    // navigationBarsPadding keeps the body out from under the system navigation bar.
    Column(
        modifier = Modifier
            .navigationBarsPadding()
            .fillMaxSize(),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The help icon passes the composition's Context to onGetHelpClicked, so the caller gets
        // the current Activity context rather than having to capture one.
        HeaderComposable(
            modifier = Modifier.testTag("bop.authentication.enter_passcode_bound.header"),
            logo = ComposableRes.header_logo,
            rightIcon1 = ImageVector.vectorResource(ComposableRes.ic_get_help),
            onRightIcon1Click = { onGetHelpClicked(context) },
        )

        // The content uses weight and align(Alignment.End), which compile only in a ColumnScope,
        // so the body is laid out as a column. While state.isLoading is true, the passcode field
        // is disabled and drawn at half alpha. A null passcode is shown as an empty value and a
        // null passcodeDigits as no enabled fields.
        ScrollableContent(
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp),
            content = {
                Spacer(modifier = Modifier.size(8.dp))
                Text(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .testTag("bop.authentication.enter_passcode_bound.title"),
                    text = stringResource(ComposableStrings.enter_passcode_bound_header),
                    style =
                        MaterialTheme.typography.h5.copy(
                            textAlign = TextAlign.Center,
                        ),
                )

                Spacer(modifier = Modifier.size(24.dp))

                PasscodeInputField(
                    modifier =
                        Modifier
                            .alpha(if (state.isLoading) 0.5f else 1f)
                            .testTag("bop.authentication.enter_passcode_bound.passcodeInputField"),
                    enabled = !state.isLoading,
                    value = state.passcode.orEmpty(),
                    fieldCount = state.passcodeLength,
                    enabledFields = state.passcodeDigits ?: arrayOf(),
                    onInputTextChange = onInputChanged,
                    onDone = onPasscodeSubmitted,
                )

                Spacer(modifier = Modifier.size(16.dp))

                HyperlinkButton(
                    modifier =
                        Modifier
                            .align(Alignment.End)
                            .testTag("bop.authentication.enter_passcode_bound.forgot_passcode"),
                    text = stringResource(ComposableStrings.forgot_passcode_bound),
                    onLinkClick = { onForgotPasscodeClicked() },
                )

                if (state.errorType == BoundErrorType.INVALID_REQUEST) {
                    // Shown only for INVALID_REQUEST; ShowBoundErrorDialog draws nothing for that
                    // type, so a wrong passcode is reported inline here instead of in a dialog.
                    Text(
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .padding(
                                    top = 24.dp,
                                    bottom = 16.dp,
                                )
                                .testTag("bop.authentication.enter_passcode_bound.invalid_attempt_warning"),
                        text = stringResource(ComposableStrings.enter_passcode_bound_invalid_warning),
                        color = colorTwentySeven,
                        style =
                            MaterialTheme.typography.body2
                                .copy(textAlign = TextAlign.Center),
                    )

                    // The remaining-attempts line is a fixed string resource, and no attempt count
                    // from the state is put into it.
                    Text(
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .testTag("bop.authentication.enter_passcode_bound.invalid_attempts_remaining"),
                        text = stringResource(ComposableStrings.enter_passcode_bound_attempts_remaining),
                        color = colorTwentySeven,
                        style =
                            MaterialTheme.typography.caption
                                .copy(fontWeight = FontWeight.Bold, textAlign = TextAlign.Center),
                    )
                }

                if (state.showBiometrics) {
                    // Both this spacer and the one after the biometrics block use weight(1f), so
                    // any spare height in the column is split equally between them: with 200dp
                    // spare, each takes 100dp and the biometrics option sits between the passcode
                    // area and the switch-user link.
                    Spacer(
                        modifier = Modifier
                            .weight(1f),
                    )

                    // The whole icon-and-label column is the tap target, and a tap passes true to
                    // onUseBiometricsClicked, while the automatic offer below passes false, so the
                    // receiver can tell the two apart.
                    Column(
                        modifier =
                            Modifier
                                .wrapContentHeight(Alignment.CenterVertically)
                                .clickable(
                                    enabled = true,
                                    onClick = { onUseBiometricsClicked(true) },
                                ),
                    ) {
                        // The bottom padding comes before the size in the chain, so it adds 16dp
                        // outside the 64dp image. requiredSize keeps the icon at 64dp even if the
                        // parent offers less room.
                        Image(
                            modifier =
                                Modifier
                                    .testTag("bop.authentication.enter_passcode_bound.biometrics_icon")
                                    .align(Alignment.CenterHorizontally)
                                    .padding(bottom = 16.dp)
                                    .size(64.dp)
                                    .requiredSize(64.dp),
                            painter = painterResource(ComposableRes.ic_x_large_fingerprint),
                            contentDescription =
                                stringResource(
                                    ComposableStrings.biometric_prompt_icon_accessibility,
                                ),
                            colorFilter = ColorFilter.tint(MaterialTheme.colors.onSurface),
                        )

                        // The label is the visible text of the tap target; the icon's content
                        // description covers accessibility for the image.
                        Text(
                            modifier =
                                Modifier
                                    .fillMaxWidth()
                                    .testTag("bop.authentication.enter_passcode_bound.use_biometrics"),
                            text =
                                stringResource(
                                    ComposableStrings.use_biometrics,
                                ),
                            style = MaterialTheme.typography.button.copy(textAlign = TextAlign.Center),
                        )
                    }

                    // The fixed gap keeps the biometrics label apart from the weighted spacer that
                    // follows.
                    Spacer(modifier = Modifier.size(16.dp))

                    // Offer biometrics as soon as the option is shown
                    LaunchedEffect(Unit) {
                        // Keyed on Unit, this runs once each time the showBiometrics branch enters
                        // composition. If showBiometrics goes false and then true again, the offer
                        // is made again.
                        onUseBiometricsClicked(false)
                    }
                }

                Spacer(
                    modifier = Modifier
                        .weight(1f),
                )

                HyperlinkButton(
                    modifier =
                        Modifier
                            .align(Alignment.CenterHorizontally)
                            .testTag("bop.authentication.enter_passcode_bound.switch_user"),
                    text = stringResource(ComposableStrings.switch_user_bound),
                    onLinkClick = { isSwitchUserDialogShowing = true },
                )

                Spacer(modifier = Modifier.size(16.dp))

                PrimaryButton(
                    modifier =
                        Modifier
                            .testTag("bop.authentication.enter_passcode_bound.cta")
                            .fillMaxWidth(),
                    text = stringResource(ComposableStrings.enter_passcode_cta),
                    onClickAction = onPasscodeSubmitted,
                    // Enabled once every digit asked for is in.
                    enabled = state.passcode != null && state.passcode?.length == state.passcodeDigits?.size,
                    isLoading = state.isLoading,
                    paddingValues = PaddingValues(all = 0.dp),
                )

                Spacer(modifier = Modifier.size(16.dp))
            },
        )
    }

    // Switch user dialog
    if (isSwitchUserDialogShowing) {
        // The positive button calls onSwitchUser without resetting isSwitchUserDialogShowing, so
        // the dialog stays up unless the caller moves away from this screen. The negative button
        // is the only thing that closes it here.
        ThemeAlertDialog(
            modifier = Modifier.testTag("bop.authentication.enter_passcode_bound.switch_user_dialog"),
            title = stringResource(ComposableStrings.switch_user_bound),
            body = stringResource(ComposableStrings.switch_user_message_bound),
            positiveButtonText = stringResource(ComposableStrings.switch_user_bound),
            onPositiveButton = onSwitchUser,
            negativeButtonText = stringResource(ComposableStrings.generic_negative_cta_bound),
            onNegativeButton = { isSwitchUserDialogShowing = false },
        )
    }
}

/**
 * Picks one dialog for each BoundErrorType and wires its buttons to the given actions. It draws
 * only for the current error passed in, so the caller decides when the dialog appears and goes
 * away by changing or clearing that value.
 */
@Composable
@Suppress("LongMethod", "LongParameterList", "CyclomaticComplexMethod")
fun ShowBoundErrorDialog(
    error: BoundErrorType,
    errorDialogDismissAction: () -> Unit,
    contactUsAction: () -> Unit,
    unlockAccountAction: (Context) -> Unit,
    resetPasscodeAction: (Context) -> Unit,
    retryAction: () -> Unit,
) {
    // Captured once per composition so that the unlock and reset actions can be given a Context
    // from inside the button lambdas.
    val context = LocalContext.current
    // The else branch means any error type not listed here draws nothing instead of failing the
    // exhaustive check.
    when (error) {
        // This is the only dialog that turns off back-press and outside-tap dismissal, so the user
        // must press retry to leave it.
        BoundErrorType.GENERIC_ERROR -> {
            ThemeAlertDialog(
                modifier = Modifier.testTag("bop.authentication.enter_passcode_bound.generic_error_dialog"),
                dialogProperties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false),
                title = stringResource(ComposableStrings.generic_error_title_bound),
                body = stringResource(ComposableStrings.generic_error_bound),
                positiveButtonText = stringResource(ComposableStrings.generic_error_cta_bound),
                onPositiveButton = { retryAction() },
            )
        }

        // This has a single acknowledge button that only dismisses the error, with no further
        // action.
        BoundErrorType.BIOMETRICS_LOCKOUT_TEMPORARY -> {
            ThemeAlertDialog(
                modifier = Modifier.testTag("bop.authentication.enter_passcode_bound.biometrics_temp_lock_dialog"),
                title = stringResource(ComposableStrings.biometrics_temp_lock_bound_title),
                body = stringResource(ComposableStrings.biometrics_temp_lock_bound_message),
                positiveButtonText = stringResource(ComposableStrings.dialog_primary_cta),
                onPositiveButton = { errorDialogDismissAction() },
            )
        }

        // The positive button starts the unlock flow with the current Context. The negative button
        // only dismisses the error.
        BoundErrorType.ACCOUNT_LOCKED -> {
            ThemeAlertDialog(
                modifier = Modifier.testTag("bop.authentication.enter_passcode_bound.account_locked_dialog"),
                title = stringResource(ComposableStrings.account_locked_bound_title_dialog),
                body = stringResource(ComposableStrings.account_locked_bound_message_dialog),
                positiveButtonText = stringResource(ComposableStrings.dialog_primary_cta),
                onPositiveButton = { unlockAccountAction(context) },
                negativeButtonText = stringResource(ComposableStrings.dialog_secondary_cta),
                onNegativeButton = { errorDialogDismissAction() },
            )
        }

        // This has a single button that only dismisses the error, as for the temporary biometrics
        // lockout.
        BoundErrorType.BIOMETRICS_CHANGED -> {
            ThemeAlertDialog(
                modifier = Modifier.testTag("bop.authentication.enter_passcode_bound.biometrics_changed_dialog"),
                title = stringResource(ComposableStrings.biometrics_changed_bound_title),
                body = stringResource(ComposableStrings.biometrics_changed_bound_message),
                positiveButtonText = stringResource(ComposableStrings.dialog_primary_cta),
                onPositiveButton = { errorDialogDismissAction() },
            )
        }

        // The positive button leads to contact-us; the negative button only dismisses the error.
        BoundErrorType.ACCOUNT_BLOCKED -> {
            ThemeAlertDialog(
                modifier = Modifier.testTag("bop.authentication.enter_passcode_bound.account_blocked_dialog"),
                title = stringResource(ComposableStrings.account_blocked_title),
                body = stringResource(ComposableStrings.account_blocked_dialog),
                positiveButtonText = stringResource(ComposableStrings.dialog_primary_cta),
                onPositiveButton = { contactUsAction() },
                negativeButtonText = stringResource(ComposableStrings.dialog_secondary_cta),
                onNegativeButton = { errorDialogDismissAction() },
            )
        }

        // Both lock types share one dialog. It uses the same title and body strings as
        // ACCOUNT_LOCKED, but the positive button starts the passcode reset instead of the unlock
        // flow.
        BoundErrorType.ACCOUNT_PASSWORD_LOCKED,
        BoundErrorType.ACCOUNT_PASSCODE_LOCKED,
        -> {
            ThemeAlertDialog(
                modifier = Modifier.testTag("bop.authentication.enter_passcode_bound.account_passcode_locked_dialog"),
                title = stringResource(ComposableStrings.account_locked_bound_title_dialog),
                body = stringResource(ComposableStrings.account_locked_bound_message_dialog),
                positiveButtonText = stringResource(ComposableStrings.dialog_primary_cta),
                onPositiveButton = { resetPasscodeAction(context) },
                negativeButtonText = stringResource(ComposableStrings.dialog_secondary_cta),
                onNegativeButton = { errorDialogDismissAction() },
            )
        }

        // This works the same way as ACCOUNT_BLOCKED, with suspended-account strings: contact-us
        // or dismiss.
        BoundErrorType.ACCOUNT_SUSPENDED -> {
            ThemeAlertDialog(
                modifier = Modifier.testTag("bop.authentication.enter_passcode_bound.account_suspended_dialog"),
                title = stringResource(ComposableStrings.account_suspended_title_dialog),
                body = stringResource(ComposableStrings.account_suspended_message_dialog),
                positiveButtonText = stringResource(ComposableStrings.dialog_primary_cta),
                onPositiveButton = { contactUsAction() },
                negativeButtonText = stringResource(ComposableStrings.dialog_secondary_cta),
                onNegativeButton = { errorDialogDismissAction() },
            )
        }

        // There is no negative button, so contact-us is the only action offered here.
        BoundErrorType.ACCOUNT_NOT_FOUND -> {
            ThemeAlertDialog(
                modifier = Modifier.testTag("bop.authentication.enter_passcode_bound.account_not_found_dialog"),
                title = stringResource(ComposableStrings.account_not_found_title_dialog),
                body = stringResource(ComposableStrings.account_not_found_message_dialog),
                positiveButtonText = stringResource(ComposableStrings.dialog_primary_cta),
                onPositiveButton = { contactUsAction() },
            )
        }

        // Handled by showing the fraud warning in the route
        BoundErrorType.ACCOUNT_SUSPECTED_FRAUD -> {
        }

        // Handled inline
        BoundErrorType.INVALID_REQUEST -> {
        }

        else -> {
        }
    }
}

/**
 * Wires the view model to the screen. It also turns state.errorType and state.event into
 * dialogs, the fraud callback and screen changes.
 */
@Composable
fun EnterPasscodeScreenBoundRoute(showFraudWarning: () -> Unit) {
    // hiltViewModel ties the view model to the current ViewModelStoreOwner, so it outlives
    // recompositions of this route.
    val viewModel = hiltViewModel<EnterPasscodeBoundViewModel>()
    val context = LocalContext.current
    // The State object is fetched once and kept with remember. Reading it through the delegate
    // still subscribes this composable, so every change to viewState recomposes the route.
    val state by remember { viewModel.viewState }

    // Set only from BiometricPrompt events and cleared by the prompt's buttons. It is local to
    // this composition and is not kept in the view model.
    val showBiometricsDialog = remember { mutableStateOf(false) }
    // A plain dismiss: it clears the error and takes no other action.
    val errorDialogDismissAction: () -> Unit = viewModel::clearErrorState

    // The action runs before clearErrorState, so the view model handles the contact request while
    // the error is still set, and the dialog then closes.
    val contactUsAction: () -> Unit = {
        viewModel.openContactUs(context)
        viewModel.clearErrorState()
    }

    // The order is the same as in contactUsAction: start the unlock flow first, then clear the
    // error so the dialog leaves.
    val unlockAccountAction: (Context) -> Unit = { ctx ->
        viewModel.onUnlockAccountClicked(ctx)
        viewModel.clearErrorState()
    }

    // This calls onForgotPasscodeTapped, which is a different view model method from the
    // onForgotPasscodeClicked behind the screen's own link.
    val resetPasscodeAction: (Context) -> Unit = { ctx ->
        viewModel.onForgotPasscodeTapped(ctx)
        viewModel.clearErrorState()
    }

    // Retry is started before the error is cleared, so the generic error dialog, which cannot be
    // dismissed any other way, closes only through this path.
    val retryAction: () -> Unit = {
        viewModel.onRetryClicked()
        viewModel.clearErrorState()
    }

    // The type argument is ignored: the fraud branch only needs the error cleared once the
    // callback has run.
    val showWarningAction: (type: BoundErrorType) -> Unit = {
        viewModel.clearErrorState()
    }

    // The back press finishes the host only when the context is an Activity. For any other
    // context, back does nothing.
    val onBackPressed: () -> Unit = {
        when (context) {
            is Activity -> context.finish()
        }
    }

    // The link's Context is taken from the route instead of being passed in by the screen.
    val onForgotPasscodeClicked: () -> Unit = {
        viewModel.onForgotPasscodeClicked(context)
    }

    // Runs once when the route enters composition. The safe cast gives null when the host is not a
    // FragmentActivity, and the view model receives that null.
    LaunchedEffect(Unit) {
        viewModel.onScreenEntered(context as? FragmentActivity)
    }

    // Reading state.errorType during composition means the matching dialog stays on screen until one
    // of the actions calls clearErrorState. ACCOUNT_SUSPECTED_FRAUD goes to the showFraudWarning
    // callback instead of a dialog, and ShowBoundErrorDialog draws nothing for it.
    state.errorType?.let {
        // Show error dialog
        if (it == BoundErrorType.ACCOUNT_SUSPECTED_FRAUD) {
            // Keyed on the error value, so the fraud callback fires once per arrival of that
            // error. Clearing the error afterwards sets errorType to null, which takes this branch
            // out of composition.
            LaunchedEffect(it) {
                showFraudWarning()
                showWarningAction(it)
            }
        } else {
            // Every action passed here except errorDialogDismissAction does its own work first and
            // then calls clearErrorState, which closes the dialog after the action.
            ShowBoundErrorDialog(
                it,
                errorDialogDismissAction,
                contactUsAction,
                unlockAccountAction,
                resetPasscodeAction,
                retryAction,
            )
        }
    }

    // Navigation events.
    state.event?.let { event ->
        viewModel.resetState()
        // The event is held in a local before resetState is called, so the branch below still acts
        // on it even though the reset happens first, during composition.
        when (event) {
            is ViewStateUpdate.BiometricPrompt -> {
                // A true value opens the biometrics dialog; a false value skips it and asks the
                // view model to move on to the next screen.
                showBiometricsDialog.value = event.show
                if (!event.show) {
                    viewModel.navigateToNextScreen(context)
                }
            }
        }
    }

    // Biometrics prompt
    if (showBiometricsDialog.value) {
        // The body comes from state.message. Each button calls the view model first and then hides
        // the dialog locally, so accepting and rejecting both close it.
        BiometricsPromptDialog(
            modifier = Modifier.testTag("bop.authentication.enter_passcode_bound.enable_biometrics_dialog"),
            body = state.message,
            onEnableBiometrics = {
                viewModel.onStoreTokenAndContinue(context)
                showBiometricsDialog.value = false
            },
            onRejectBiometrics = {
                viewModel.onBiometricCancelled(context)
                showBiometricsDialog.value = false
            },
        )
    }

    // The screen's callbacks map straight onto view model methods, apart from forgot-passcode,
    // which needs the route's Context.
    EnterPasscodeScreenBound(
        state = state,
        onInputChanged = viewModel::onPasscodeChanged,
        onGetHelpClicked = viewModel::onPasscodeHelpClicked,
        onForgotPasscodeClicked = onForgotPasscodeClicked,
        onSwitchUser = viewModel::onSwitchUserClicked,
        onPasscodeSubmitted = viewModel::onPasscodeSubmitted,
        onUseBiometricsClicked = viewModel::onBiometricPromptVisibilityChanged,
    )

    // Always enabled, so back never falls through to the default handling while this route is
    // shown; onBackPressed decides what happens.
    BackHandler(enabled = true, onBack = onBackPressed)
}

@Preview
@Composable
fun EnterPasscodeScreenBoundPreview() {
    // All four previews render the full route with a no-op fraud callback under themeFor(false),
    // so each one shows whatever state the view model starts with.
    ComposableTheme(themeFor(false)) {
        EnterPasscodeScreenBoundRoute {}
    }
}

@Preview
@Composable
fun EnterPasscodeScreenBoundEmptyPreview() {
    // This is the same as the first preview, because no empty state is passed to the route.
    ComposableTheme(themeFor(false)) {
        EnterPasscodeScreenBoundRoute {}
    }
}

@Preview
@Composable
fun EnterPasscodeScreenBoundLoadingPreview() {
    // This is the same as the first preview, because no loading state is passed to the route.
    ComposableTheme(themeFor(false)) {
        EnterPasscodeScreenBoundRoute {}
    }
}

@Preview
@Composable
fun EnterPasscodeScreenBoundLargeFontsPreview() {
    // This is the same as the first preview, because no font scale is set on the preview.
    ComposableTheme(themeFor(false)) {
        EnterPasscodeScreenBoundRoute {}
    }
}
