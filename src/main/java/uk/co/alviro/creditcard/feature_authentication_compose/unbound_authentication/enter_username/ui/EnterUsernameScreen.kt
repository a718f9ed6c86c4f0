/*
 * Drives the username step of sign-in with Jetpack Compose. A route composable reads state from a
 * Hilt view model. It turns a verification result into exactly one navigation callback, shows an
 * alert dialog for each error type, and renders a stateless screen wired to view-model methods.
 * The route owns a local isSubmitting flag and passes it down with a setter, and it resets the
 * flag when an error arrives for a non-empty username. The previews render the screen or a dialog
 * in fixed states with no-op callbacks.
 */
package uk.co.alviro.creditcard.feature_authentication_compose.unbound_authentication.enter_username.ui

import android.app.Activity
import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import nd.DrawableResource
import nd.StringResource
import uk.co.alviro.creditcard.feature_authentication_compose.unbound_authentication.enter_username.model.ErrorType
import uk.co.alviro.library_compose_widgets.composables.dialogs.ThemeAlertDialog
import uk.co.alviro.library_compose_widgets.composables.headers.HeaderComposable
import uk.co.alviro.library_compose_widgets.composables.other.ScrollableContent
import uk.co.alviro.library_compose_widgets.theme.ComposableTheme
import uk.co.alviro.library_compose_widgets.theme.themeFor
import account.PasscodeChallenge
import account.UserDetails
import state.EnterUsernameState
import state.UsernameVerificationResult

/**
 * Stateless screen: all data and behaviour come from the caller, so it can be previewed or tested
 * by passing a state and lambdas. isSubmitting defaults to false, but setIsSubmitting has no
 * default and must always be supplied.
 */
@Composable
fun EnterUsernameScreen(
    state: EnterUsernameState,
    onInputChanged: (String) -> Unit,
    onUsernameSubmitted: () -> Unit,
    onForgotUsernameClicked: (Context) -> Unit,
    onRegisterUserClicked: (Context) -> Unit,
    onGetHelpClicked: (Context) -> Unit,
    isSubmitting: Boolean = false,
    setIsSubmitting: (Boolean) -> Unit
) {
    // Read once per composition and handed to the Context-taking callbacks, both in the header and
    // in the scrollable body.
    val context = LocalContext.current
    Scaffold(
        scaffoldState = rememberScaffoldState()
    ) { paddingValues ->
        Column(
            modifier = Modifier.padding(paddingValues = paddingValues)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            HeaderComposable(
                Modifier.testTag("bop.authentication.enter_username.header"),
                logo = DrawableResource.LOGO,
                rightIcon1 = ImageVector.vectorResource(DrawableResource.HELP_ICON),
                // Remembered once, without keys
                onRightIcon1Click = remember {
                    {
                        // Because the remember has no keys, this lambda keeps the onGetHelpClicked
                        // and context from the first composition, and later values of either are
                        // not picked up.
                        onGetHelpClicked(context)
                    }
                },
            )
            // Adds 16dp of padding on the left and right only, so the header above stays full
            // width while the body is inset.
            ScrollableContent(Modifier.padding(start = 16.dp, end = 16.dp)) {
                // The call returns a content lambda, which is invoked at once with the
                // ScrollableContent receiver through (this).
                EnterUsernameScrollableContent(
                    state = state,
                    onInputChanged = onInputChanged,
                    isSubmitting = isSubmitting,
                    setIsSubmitting = setIsSubmitting,
                    onUsernameSubmitted = onUsernameSubmitted,
                    onForgotUsernameClicked = onForgotUsernameClicked,
                    context = context,
                    onRegisterUserClicked = onRegisterUserClicked,
                )(this)
            }
        }
    }
}

/**
 * Preview of an empty, idle EnterUsernameState built from its defaults.
 */
@Preview
@Composable
fun BopEnterUsernameDefaultState() {
    ComposableTheme(themeFor(false)) {
        EnterUsernameScreen(
            EnterUsernameState(),
            onInputChanged = {},
            onUsernameSubmitted = {},
            onForgotUsernameClicked = {},
            onRegisterUserClicked = {},
            onGetHelpClicked = {},
            setIsSubmitting = {}
        )
    }
}

/**
 * Preview with isLoading set and a username already typed, to check the busy layout.
 */
@Preview
@Composable
fun BopEnterUsernameLoadingState() {
    ComposableTheme(themeFor(false)) {
        EnterUsernameScreen(
            EnterUsernameState(
                isLoading = true,
                username = "username",
            ),
            onInputChanged = {},
            onUsernameSubmitted = {},
            onForgotUsernameClicked = {},
            onRegisterUserClicked = {},
            onGetHelpClicked = {},
            setIsSubmitting = {}
        )
    }
}

/**
 * Preview with a two-character username, to check how partial input looks.
 */
@Preview
@Composable
fun BopEnterUsernamePartiallyFilledState() {
    ComposableTheme(themeFor(false)) {
        EnterUsernameScreen(
            EnterUsernameState(
                username = "us"
            ),
            onInputChanged = {},
            onUsernameSubmitted = {},
            onForgotUsernameClicked = {},
            onRegisterUserClicked = {},
            onGetHelpClicked = {},
            setIsSubmitting = {}
        )
    }
}

/**
 * Only the screen is rendered here, so errorType affects only what the screen itself draws from
 * state. The matching dialog comes from ShowErrorDialog in the route and does not appear.
 */
@Preview
@Composable
fun BopEnterUsernameErrorState() {
    ComposableTheme(themeFor(false)) {
        EnterUsernameScreen(
            EnterUsernameState(
                username = "usr",
                errorType = ErrorType.ACCOUNT_PASSCODE_LOCKED
            ),
            onInputChanged = {},
            onUsernameSubmitted = {},
            onForgotUsernameClicked = {},
            onRegisterUserClicked = {},
            onGetHelpClicked = {},
            setIsSubmitting = {}
        )
    }
}

@Preview
@Composable
fun BopEnterUsernameGenericErrorState() {
    // Local flag set to false by the dialog's button. The dialog is drawn regardless of its value.
    val showGenericErrorDialog = remember { mutableStateOf(true) }
    ComposableTheme(themeFor(false)) {
        // Renders the generic error dialog on its own, with the same resources that
        // ShowErrorDialog uses for GENERIC_ERROR.
        ThemeAlertDialog(
            title = stringResource(StringResource.USERNAME_ENTRY_GENERIC_ERROR_HEADER),
            body = stringResource(StringResource.GENERIC_ERROR_MESSAGE),
            positiveButtonText = stringResource(StringResource.USERNAME_ENTRY_GENERIC_ERROR_POSITIVE_BUTTON),
            onPositiveButton = remember { { showGenericErrorDialog.value = false } },
        )
    }
}

/**
 * Stateful entry point that connects the view model to navigation. Each outcome of username
 * verification maps to one of the four callbacks, and system back is routed to onGoBack.
 */
@Composable
fun EnterUsernameScreenRoute(
    onUsernameVerified: (UserDetails, PasscodeChallenge) -> Unit,
    onGoBack: () -> Unit,
    onShowNoNumberWarning: () -> Unit,
    onSuspectedFraudWarning: () -> Unit
) {
    // Obtained through Hilt and scoped to the nearest ViewModelStoreOwner, so recomposition reuses
    // the same instance.
    val viewModel: EnterUserNameViewModel = hiltViewModel()
    // The by delegate means viewModel.state is a Compose State. Reading it here subscribes this
    // composable, so each change to it recomposes the route.
    val state by remember { viewModel.state }
    // Plain remember, so the flag survives recomposition but starts again at false if the route
    // leaves composition.
    val isSubmitting = remember { mutableStateOf(false) }
    val context = LocalContext.current
    // The result is ignored: whatever result code the started activity returns, switchUser is
    // called when it comes back.
    val unlockAccountLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult()
    ) { _ ->
        viewModel.switchUser()
    }

    // Runs in the composition body each time a result is present. resetState is called before the
    // callback, and exactly one callback fires for the subtype. For example, Available passes its
    // userDetails and passcodeChallenge to onUsernameVerified.
    state.usernameVerificationResult?.let { verificationResult ->
        viewModel.resetState()
        when (verificationResult) {
            is UsernameVerificationResult.Available -> onUsernameVerified(
                verificationResult.userDetails,
                verificationResult.passcodeChallenge
            )
            is UsernameVerificationResult.NotApplicable -> onShowNoNumberWarning()
            is UsernameVerificationResult.AccountSuspectedFraud -> onSuspectedFraudWarning()
        }
    } ?: run {
        // An error for an entered username ends the submitting state
        if (state.errorType != null && state.username.isNotEmpty()) {
            // For example, errorType ACCOUNT_LOCKED with username "abc" resets the flag to false.
            // The same error with an empty username leaves the flag unchanged.
            isSubmitting.value = false
        }
    }

    // A dialog is composed on every pass while errorType is non-null. Most actions run their side
    // effect first and then call clearErrors. switchUserAction calls switchUser without calling
    // clearErrors.
    state.errorType?.let {
        ShowErrorDialog(
            error = it,
            errorDialogDismissAction = viewModel::clearErrors,
            unlockAccountAction = {
                (context as? Activity)?.let { activityContext ->
                    viewModel.unlockAccount(activityContext, unlockAccountLauncher)
                }
                viewModel.clearErrors()
            },
            contactUsAction = {
                viewModel.openContactUs(context)
                viewModel.clearErrors()
            },
            resetPasswordAction = {
                viewModel.onResetPassword(context)
                viewModel.clearErrors()
            },
            switchUserAction = viewModel::switchUser,
            signupAction = {
                viewModel.onSignup(context)
                viewModel.clearErrors()
            }
        )
    }

    // Always enabled, so every system back press on this screen is handled here and passed to
    // onGoBack instead of using the default back behaviour.
    BackHandler(enabled = true) {
        onGoBack()
    }

    // Register is wired to onSignup, the same method the USER_DEREGISTERED dialog reaches through
    // signupAction. The setter writes straight into the route's isSubmitting state.
    EnterUsernameScreen(
        state = state,
        onInputChanged = viewModel::onUsernameChanged,
        onUsernameSubmitted = viewModel::onContinue,
        onForgotUsernameClicked = viewModel::onForgotUsername,
        onRegisterUserClicked = viewModel::onSignup,
        onGetHelpClicked = viewModel::onMoreHelp,
        isSubmitting = isSubmitting.value,
        setIsSubmitting = { isSubmitting.value = it }
    )

    // Keyed on Unit, so showUsernameScreen runs once when the route enters composition. It runs
    // again only if the route leaves and re-enters composition, not on recomposition.
    LaunchedEffect(Unit) {
        viewModel.showUsernameScreen()
    }
}

/**
 * Maps each ErrorType to a ThemeAlertDialog with its own text, buttons and test tag. Each button
 * only invokes one of the given actions.
 */
@Composable
fun ShowErrorDialog(
    error: ErrorType,
    errorDialogDismissAction: () -> Unit,
    unlockAccountAction: () -> Unit,
    contactUsAction: () -> Unit,
    resetPasswordAction: () -> Unit,
    switchUserAction: () -> Unit,
    signupAction: () -> Unit,
) {
    // ACCOUNT_LOCKED and ACCOUNT_PASSCODE_LOCKED share the same text and the unlock action.
    // ACCOUNT_PASSWORD_LOCKED uses the same text but calls resetPasswordAction instead.
    when (error) {
        ErrorType.GENERIC_ERROR -> {
            ThemeAlertDialog(
                title = stringResource(StringResource.USERNAME_ENTRY_GENERIC_ERROR_HEADER),
                body = stringResource(StringResource.GENERIC_ERROR_MESSAGE),
                positiveButtonText = stringResource(StringResource.USERNAME_ENTRY_GENERIC_ERROR_POSITIVE_BUTTON),
                onPositiveButton = errorDialogDismissAction,
                modifier = Modifier.testTag("bop.authentication.enter_username.generic_error_dialog")
            )
        }
        // The positive button starts the unlock flow, and the negative button just dismisses.
        ErrorType.ACCOUNT_LOCKED -> {
            ThemeAlertDialog(
                title = stringResource(StringResource.USERNAME_ENTRY_ACCOUNT_LOCKED_HEADER),
                body = stringResource(StringResource.USERNAME_ENTRY_ACCOUNT_LOCKED_MESSAGE),
                positiveButtonText = stringResource(StringResource.USERNAME_ENTRY_GENERIC_ERROR_POSITIVE_BUTTON),
                negativeButtonText = stringResource(StringResource.USERNAME_ENTRY_ACCOUNT_LOCKED_NEGATIVE_BUTTON),
                onNegativeButton = errorDialogDismissAction,
                onPositiveButton = unlockAccountAction,
                modifier = Modifier.testTag("bop.authentication.enter_username.account_locked_dialog")
            )
        }
        // Uses the blocked title and message but reuses the locked dialog's negative button label.
        // The positive button calls contactUsAction.
        ErrorType.ACCOUNT_BLOCKED -> {
            ThemeAlertDialog(
                title = stringResource(StringResource.USERNAME_ENTRY_ACCOUNT_BLOCKED_HEADER),
                body = stringResource(StringResource.USERNAME_ENTRY_ACCOUNT_BLOCKED_MESSAGE),
                positiveButtonText = stringResource(StringResource.USERNAME_ENTRY_GENERIC_ERROR_POSITIVE_BUTTON),
                negativeButtonText = stringResource(StringResource.USERNAME_ENTRY_ACCOUNT_LOCKED_NEGATIVE_BUTTON),
                onNegativeButton = errorDialogDismissAction,
                onPositiveButton = contactUsAction,
                modifier = Modifier.testTag("bop.authentication.enter_username.account_blocked_dialog")
            )
        }
        // Single-button dialog whose only action dismisses it.
        ErrorType.ACCOUNT_NOT_FOUND -> {
            ThemeAlertDialog(
                title = stringResource(StringResource.USERNAME_ENTRY_ACCOUNT_NOT_FOUND_HEADER),
                body = stringResource(StringResource.USERNAME_ENTRY_ACCOUNT_NOT_FOUND_MESSAGE),
                positiveButtonText = stringResource(StringResource.USERNAME_ENTRY_GENERIC_ERROR_POSITIVE_BUTTON),
                onPositiveButton = errorDialogDismissAction,
                modifier = Modifier.testTag("bop.authentication.enter_username.account_not_found_dialog")
            )
        }
        // Here the negative button calls switchUserAction rather than dismissing the dialog, and
        // the positive button is labelled with CONTACT_US.
        ErrorType.ACCOUNT_SUSPENDED -> {
            ThemeAlertDialog(
                title = stringResource(StringResource.USERNAME_ENTRY_ACCOUNT_SUSPENDED_HEADER),
                body = stringResource(StringResource.USERNAME_ENTRY_ACCOUNT_SUSPENDED_MESSAGE),
                positiveButtonText = stringResource(StringResource.CONTACT_US),
                negativeButtonText = stringResource(StringResource.USERNAME_ENTRY_ACCOUNT_LOCKED_NEGATIVE_BUTTON),
                onPositiveButton = contactUsAction,
                onNegativeButton = switchUserAction,
                modifier = Modifier.testTag("bop.authentication.enter_username.account_suspended_dialog")
            )
        }
        // Positive button goes to password reset, and the negative button dismisses.
        ErrorType.ACCOUNT_PASSWORD_LOCKED -> {
            ThemeAlertDialog(
                title = stringResource(StringResource.USERNAME_ENTRY_ACCOUNT_LOCKED_HEADER),
                body = stringResource(StringResource.USERNAME_ENTRY_ACCOUNT_LOCKED_MESSAGE),
                positiveButtonText = stringResource(StringResource.USERNAME_ENTRY_GENERIC_ERROR_POSITIVE_BUTTON),
                negativeButtonText = stringResource(StringResource.USERNAME_ENTRY_ACCOUNT_LOCKED_NEGATIVE_BUTTON),
                onNegativeButton = errorDialogDismissAction,
                onPositiveButton = resetPasswordAction,
                modifier = Modifier.testTag("bop.authentication.enter_username.account_password_locked_dialog")
            )
        }
        // Same wiring as ACCOUNT_LOCKED, only with a different test tag.
        ErrorType.ACCOUNT_PASSCODE_LOCKED -> {
            ThemeAlertDialog(
                title = stringResource(StringResource.USERNAME_ENTRY_ACCOUNT_LOCKED_HEADER),
                body = stringResource(StringResource.USERNAME_ENTRY_ACCOUNT_LOCKED_MESSAGE),
                positiveButtonText = stringResource(StringResource.USERNAME_ENTRY_GENERIC_ERROR_POSITIVE_BUTTON),
                negativeButtonText = stringResource(StringResource.USERNAME_ENTRY_ACCOUNT_LOCKED_NEGATIVE_BUTTON),
                onNegativeButton = errorDialogDismissAction,
                onPositiveButton = unlockAccountAction,
                modifier = Modifier.testTag("bop.authentication.enter_username.account_passcode_locked_dialog")
            )
        }
        // Single button that calls signupAction. There is no dismiss option, so the dialog closes
        // only through the signup action or whatever that action changes in state.
        ErrorType.USER_DEREGISTERED -> {
            ThemeAlertDialog(
                title = stringResource(StringResource.USERNAME_ENTRY_USER_DEREGISTERED_HEADER),
                body = stringResource(StringResource.USERNAME_ENTRY_USER_DEREGISTERED_MESSAGE),
                positiveButtonText = stringResource(StringResource.USERNAME_ENTRY_USER_DEREGISTERED_POSITIVE_BUTTON),
                onPositiveButton = signupAction,
                modifier = Modifier.testTag("bop.authentication.enter_username.user_deregistered_dialog")
            )
        }
        // INVALID_REQUEST and any other value compose no dialog.
        ErrorType.INVALID_REQUEST -> Unit
        else -> Unit
    }
}
