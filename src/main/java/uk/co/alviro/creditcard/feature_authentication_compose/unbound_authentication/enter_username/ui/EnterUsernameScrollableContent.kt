package uk.co.alviro.creditcard.feature_authentication_compose.unbound_authentication.enter_username.ui

import android.content.Context

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import nd.StringResource

import uk.co.alviro.creditcard.feature_authentication_compose.unbound_authentication.enter_username.model.ErrorType
import uk.co.alviro.library_compose_widgets.composables.buttons.PrimaryButton
import uk.co.alviro.library_compose_widgets.composables.other.HyperlinkButton
import uk.co.alviro.library_compose_widgets.composables.text.input.TextInputLayoutField

import resources.StringResource.register_title
import state.EnterUsernameState

/**
 * Scrollable content of the Enter Username screen.
 *
 * @property state The current state of the EnterUsernameScreen.
 * @property onInputChanged Callback to be triggered when the input field changes.
 * @property onForgotUsernameClicked Callback to be triggered when the "Forgot Username" button is clicked.
 * @property onRegisterUserClicked Callback to be triggered when the "Register User" button is clicked.
 * @property onUsernameSubmitted Callback to be triggered when the username is submitted.
 * @property context The context passed to the click callbacks.
 *
 * @constructor Creates an instance of the class.
 *
 * @param state The current state of the EnterUsernameScreen.
 * @param onInputChanged Callback to be triggered when the input field changes.
 * @param isSubmitting Boolean to check if the username is being submitted.
 * @param setIsSubmitting Callback to set the isSubmitting state.
 * @param onForgotUsernameClicked Callback to be triggered when the "Forgot Username" button is clicked.
 * @param onRegisterUserClicked Callback to be triggered when the "Register User" button is clicked.
 * @param onUsernameSubmitted Callback to be triggered when the username is submitted.
 * @param context The context passed to the click callbacks.
 *
 */
internal class EnterUsernameScrollableContent(
    private val state: EnterUsernameState,
    private val onInputChanged: (String) -> Unit,
    private val isSubmitting: Boolean,
    private val setIsSubmitting: (Boolean) -> Unit,
    private val onUsernameSubmitted: () -> Unit,
    private val onForgotUsernameClicked: (Context) -> Unit,
    private val context: Context,
    private val onRegisterUserClicked: (Context) -> Unit,
) {

    /**
     * Takes the ColumnScope as a parameter so this content can use column-only modifiers while
     * living outside the Column lambda.
     */
    @Composable
    operator fun invoke(
        scope: ColumnScope,
    ) {
        // align(Alignment.End) and weight(1f) below exist only in ColumnScope; without this
        // receiver they would not compile.
        with(scope) {
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = state.title,
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("bop.authentication.enter_username.title"),
                style = MaterialTheme.typography.h5.copy(textAlign = TextAlign.Center),
            )
            Spacer(modifier = Modifier.height(24.dp))
            var submitStarted = false
            // Keyboard Send and the continue button share the same isSubmitting guard, so either
            // path submits at most once while the flag is true. The field shows its error only for
            // ErrorType.INVALID_REQUEST; other error types leave it unmarked.
            TextInputLayoutField(
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("bop.authentication.enter_username.username"),
                text = state.username,
                labelText = state.hint,
                hasError = state.errorType == ErrorType.INVALID_REQUEST,
                errorText = stringResource(id = StringResource.enterUsernameInvalidError),
                onTextChanged = { onInputChanged(it) },
                onDone = {
                    // Ignore repeated submissions while one is in progress
                    if (!isSubmitting && !submitStarted) {
                        // The flag is raised before the submit callback runs, so the guard is
                        // already set when submission starts.
                        setIsSubmitting(true)
                        submitStarted = true
                        onUsernameSubmitted()
                    }
                },
            )
            Spacer(modifier = Modifier.height(8.dp))
            // remember keeps the first lambda across recompositions, so it uses the
            // onForgotUsernameClicked and context captured on the first composition.
            HyperlinkButton(
                modifier = Modifier
                    .align(Alignment.End)
                    .testTag("bop.authentication.enter_username.forgot_username"),
                text = state.forgottenLabel,
                onLinkClick = remember { { onForgotUsernameClicked(context) } },
            )
            // This weighted spacer takes the leftover height, pushing the continue button and
            // register row to the bottom of the column.
            Spacer(modifier = Modifier.weight(1f))
            // Enabled and loading states come from state; the click uses the same guard and call
            // order as the keyboard Send action.
            PrimaryButton(
                stringResource(id = StringResource.enterUsernameButton),
                { if (!isSubmitting && !submitStarted) (setIsSubmitting(true)).also { submitStarted = true; onUsernameSubmitted() } },
                state.enableContinue,
                Modifier.testTag("bop.authentication.enter_username.cta").fillMaxWidth(),
                paddingValues = PaddingValues(top = 16.dp),
                state.isLoading,
            )
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp, bottom = 16.dp),
                horizontalArrangement = Arrangement.Center,
            ) {
                Text(
                    text = stringResource(id = StringResource.enterUsernameRegisterHint),
                    modifier = Modifier
                        .testTag("bop.authentication.enter_username.register.hint"),
                    style = MaterialTheme.typography.button,
                )
                // Same remember behaviour as the forgot-username link: the first captured callback
                // and context stay in use.
                HyperlinkButton(
                    modifier = Modifier
                        .padding(start = 16.dp, end = 16.dp)
                        .testTag("bop.authentication.enter_username.button.register"),
                    text = stringResource(id = register_title),
                    onLinkClick = remember { { onRegisterUserClicked(context) } },
                )
            }
        }
    }
}
