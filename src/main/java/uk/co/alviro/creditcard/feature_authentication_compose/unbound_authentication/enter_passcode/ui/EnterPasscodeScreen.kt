/*
 * Shows a passcode entry screen and sends its actions to a Hilt view model and to the caller.
 * EnterPasscodeScreenRoute does the wiring: it gets the view model, resets it once with the
 * required indexes and length, observes its passcode state, and puts back presses behind an exit
 * confirmation dialog. EnterPasscodeScreen draws that state and reports input, help,
 * forgot-passcode, switch-user and submit events through callbacks, keeping only its own
 * switch-user dialog flag. On submit, the latest passcode value goes to onPasscodeCompleted, and
 * the preview functions draw the screen with fixed states.
 */
package uk.co.alviro.creditcard.feature_authentication_compose.unbound_authentication.enter_passcode.ui

import android.app.Activity
import android.content.Context

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

import app.passcode2.EnterPasscodeState

import resources.ResourceIds
import resources.StringResource

import uk.co.alviro.creditcard.feature_authentication_compose.composables.ExitConfirmationDialog
import uk.co.alviro.library_compose_widgets.composables.buttons.PrimaryButton
import uk.co.alviro.library_compose_widgets.composables.dialogs.ThemeAlertDialog
import uk.co.alviro.library_compose_widgets.composables.headers.HeaderComposable
import uk.co.alviro.library_compose_widgets.composables.other.HyperlinkButton
import uk.co.alviro.library_compose_widgets.composables.other.ScrollableContent
import uk.co.alviro.library_compose_widgets.composables.text.input.PasscodeInputField
import uk.co.alviro.library_compose_widgets.theme.ComposableTheme
import uk.co.alviro.library_compose_widgets.theme.themeFor

/**
 * Binds EnterPasscodeScreen to EnterPasscodeViewModel; requiredIndexes and passcodeLength are only
 * passed into the view model's reset, and onPasscodeCompleted receives the entered passcode string
 * on submit.
 */
@Composable
fun EnterPasscodeScreenRoute(
    requiredIndexes: IntArray,
    passcodeLength: Int,
    onPasscodeCompleted: (String) -> Unit,
) {
    // hiltViewModel scopes the view model to the nearest ViewModelStoreOwner, so recompositions
    // reuse the same instance.
    val viewModel = hiltViewModel<EnterPasscodeViewModel>()
    val context = LocalContext.current
    // The State holder is remembered once and read through the delegate, so each new
    // EnterPasscodeState the view model publishes recomposes this route.
    val passcodeState by remember { viewModel.passcodeState }
    // Plain remember, so the flag starts false on each new composition and is lost if the activity
    // is recreated.
    val showExitConfirmationDialog = remember { mutableStateOf(false) }

    // Keyed on onPasscodeCompleted, so a new callback from the caller yields a new lambda; the
    // lambda reads passcodeState through its delegate when called, so it submits the current
    // value, such as "123456", not the value held when it was remembered.
    val handlePasscodeSubmission = remember(onPasscodeCompleted) {
        { onPasscodeCompleted(passcodeState.passcodeValue) }
    }

    // A back press only raises the exit dialog and never navigates back by itself.
    val handleBackPress = remember { { showExitConfirmationDialog.value = true } }
    val onForgotPasscodeClicked = { viewModel.onForgotPasscodeClicked(context) }

    // Keyed on Unit, so the reset runs once when the route enters composition and does not run
    // again on recomposition or when requiredIndexes or passcodeLength later change.
    LaunchedEffect(Unit) {
        viewModel.resetPasscode(requiredIndexes, passcodeLength)
    }
    if (showExitConfirmationDialog.value) {
        // Exiting calls finishAffinity, which finishes this activity and those below it sharing
        // its affinity; when the context is not an Activity the click does nothing and the dialog
        // stays open.
        val onExitClicked: () -> Unit = {
            when (context) {
                is Activity -> {
                    context.finishAffinity()
                }
            }
        }
        
        // Cancel only clears the flag, which removes the dialog on the next recomposition.
        val onCancelClicked = remember { { showExitConfirmationDialog.value = false } }

        ExitConfirmationDialog(
            onExitConfirmed = onExitClicked,
            onDismiss = onCancelClicked,
        )
    }
    // Input, help and switch-user events go straight to the view model, forgot-passcode passes the
    // context along, and submission reaches the caller through handlePasscodeSubmission.
    EnterPasscodeScreen(
        state = passcodeState,
        onInputChanged = viewModel::onInputChanged,
        onGetHelpClicked = viewModel::onMoreHelpClicked,
        onForgotPasscodeClicked = onForgotPasscodeClicked,
        onSwitchUser = viewModel::onSwitchUserClicked,
        onPasscodeSubmitted = handlePasscodeSubmission
    )
    
    // Always enabled, so while this route is composed the system back gesture is consumed here
    // instead of popping the back stack.
    BackHandler(enabled = true, onBack = handleBackPress)
}

/**
 * Stateless apart from the switch-user dialog flag: everything drawn comes from state and every
 * action leaves through a callback, which lets the previews use it with no view model.
 */
@Composable
fun EnterPasscodeScreen(
    state: EnterPasscodeState,
    onInputChanged: (String, Boolean) -> Unit,
    onGetHelpClicked: (Context) -> Unit,
    onForgotPasscodeClicked: () -> Unit,
    onSwitchUser: () -> Unit,
    onPasscodeSubmitted: () -> Unit,
) {
    val context = LocalContext.current
    
    // State for managing the "Switch User" dialog's visibility
    val isSwitchUserDialogShowing = remember { mutableStateOf(false) }

    // Main screen layout
    Column(
        modifier = Modifier
            .safeDrawingPadding()
            .fillMaxSize(),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {


        // The help icon passes the local context to onGetHelpClicked; the remembered wrapper keeps
        // one click lambda across recompositions.
        HeaderComposable(
            modifier = Modifier
                .testTag("bop.authentication.enter_passcode.header"),
            rightIcon1 = ImageVector.vectorResource(id = ResourceIds.helpIcon),
            onRightIcon1Click = remember { { onGetHelpClicked(context) } },
            logo = ResourceIds.headerLogo
        )

        ScrollableContent(
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp),
        ) {
                Spacer(
                    modifier = Modifier
                        .height(8.dp)
                )
                // The h5 style is copied with centered alignment, so the title centers across the
                // full width.
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag("bop.authentication.enter_passcode.title"),
                    text = stringResource(StringResource.enterPasscodeTitle),
                    style = MaterialTheme.typography.h5.copy(textAlign = TextAlign.Center)
                )

                Spacer(
                    modifier = Modifier
                        .height(24.dp)
                )

                // While loading, the field is disabled and drawn at half opacity; fieldCount comes
                // from passcodeLength, enabledFields is passed straight from enabledFieldsArray,
                // and onDone submits exactly as the CTA does.
                PasscodeInputField(
                    modifier = Modifier
                        .alpha(if (state.isLoading) 0.5f else 1f)
                        .testTag("bop.authentication.enter_passcode.passcodeInputField"),
                    enabled = !state.isLoading,
                    fieldCount = state.passcodeLength,
                    value = state.passcodeValue,
                    enabledFields = state.enabledFieldsArray,
                    onInputTextChange = onInputChanged,
                    onDone = onPasscodeSubmitted
                )

                Spacer(
                    modifier = Modifier
                        .height(8.dp)
                )

                HyperlinkButton(
                    text = stringResource(StringResource.forgotPasscode),
                    modifier = Modifier
                        .align(alignment = Alignment.End)
                        .testTag("bop.authentication.enter_passcode.forgot_passcode"),
                    onLinkClick = remember { { onForgotPasscodeClicked() } }
                )

                // The weighted spacer takes the leftover height, pushing the switch-user link and
                // the CTA toward the bottom.
                Spacer(modifier = Modifier.weight(1f))

                // Hyperlink button for switching user.
                HyperlinkButton(
                    text = stringResource(StringResource.switchUser),
                    modifier = Modifier
                        .align(alignment = Alignment.CenterHorizontally)
                        .testTag("bop.authentication.enter_passcode.switch_user"),
                    onLinkClick = remember {
                        {
                            // Only raises the dialog; the switch itself happens through
                            // onSwitchUser when the dialog's positive button is pressed.
                            isSwitchUserDialogShowing.value = true
                        }
                    }
                )

                Spacer(
                    modifier = Modifier
                        .height(16.dp)
                )

                // Shares the submit callback with the field's onDone; enabled comes from
                // state.isCTAEnabled and the loading indicator from state.isLoading, each set on
                // its own.
                PrimaryButton(
                    text = stringResource(StringResource.enterPasscodeCta),
                    onClickAction = onPasscodeSubmitted,
                    enabled = state.isCTAEnabled,
                    isLoading = state.isLoading,
                    modifier = Modifier
                        .testTag("bop.authentication.enter_passcode.cta")
                        .fillMaxWidth(),
                    paddingValues = PaddingValues(0.dp)
                )

                Spacer(
                    modifier = Modifier
                        .height(8.dp)
                )
        }
    }
    // Composed outside the Column, so the dialog sits above the screen content; the negative
    // button clears the flag, while the positive button only calls onSwitchUser and leaves the
    // flag unchanged.
    if (isSwitchUserDialogShowing.value) {
        ThemeAlertDialog(
            modifier = Modifier.testTag("bop.authentication.enter_passcode.switch_user_dialog"),
            title = stringResource(StringResource.switchUser),
            body = stringResource(StringResource.switchUserMessage),
            positiveButtonText = stringResource(StringResource.switchUser),
            negativeButtonText = stringResource(StringResource.cancel),
            onPositiveButton = onSwitchUser,
            onNegativeButton = remember { { isSwitchUserDialogShowing.value = false } },
        )
    }
}

/**
 * Empty case: six fields, enabled fields 0 and 1, no digits entered, drawn under themeFor(false).
 */
@Preview
@Composable
fun EnterPasscodeScreenEmptyPreview() {
    ComposableTheme(theme = themeFor(false)) {
        EnterPasscodeScreen(
            state = EnterPasscodeState(
                enabledFieldsArray = arrayOf(0, 1),
                passcodeLength = 6,
                passcodeValue = ""
            ),
            onInputChanged = { _, _ -> },
            onGetHelpClicked = { },
            onForgotPasscodeClicked = { },
            onSwitchUser = { },
            onPasscodeSubmitted = { }
        )
    }
}

/**
 * Same layout with "12" entered and enabled fields 0 and 2.
 */
@Preview
@Composable
fun EnterPasscodeScreenPartiallyPreview() {
    ComposableTheme(theme = themeFor(false)) {
        EnterPasscodeScreen(
            state = EnterPasscodeState(
                enabledFieldsArray = arrayOf(0, 2),
                passcodeLength = 6,
                passcodeValue = "12"
            ),
            onInputChanged = { _, _ -> },
            onGetHelpClicked = { },
            onForgotPasscodeClicked = { },
            onSwitchUser = { },
            onPasscodeSubmitted = { }
        )
    }
}

/**
 * All six digits entered, showing the filled field.
 */
@Preview
@Composable
fun EnterPasscodeScreenFilledPreview() {
    ComposableTheme(theme = themeFor(false)) {
        EnterPasscodeScreen(
            state = EnterPasscodeState(
                enabledFieldsArray = arrayOf(0, 2),
                passcodeLength = 6,
                passcodeValue = "123456"
            ),
            onInputChanged = { _, _ -> },
            onGetHelpClicked = { },
            onForgotPasscodeClicked = { },
            onSwitchUser = { },
            onPasscodeSubmitted = { }
        )
    }
}

/**
 * isLoading is set, which shows the faded, disabled field and the CTA's loading state.
 */
@Preview
@Composable
fun EnterPasscodeScreenLoadingPreview() {
    ComposableTheme(theme = themeFor(false)) {
        EnterPasscodeScreen(
            state = EnterPasscodeState(
                isLoading = true,
                enabledFieldsArray = arrayOf(0, 2),
                passcodeLength = 6,
                passcodeValue = "12"
            ),
            onInputChanged = { _, _ -> },
            onGetHelpClicked = { },
            onForgotPasscodeClicked = { },
            onSwitchUser = { },
            onPasscodeSubmitted = { }
        )
    }
}
