/*
 * Shows a full-screen statements fallback: either a centred no-statements message or an error
 * dialog, chosen by one flag. The flag only seeds two remembered states on first composition.
 * After that, the dialog's dismiss callback makes the switch, hiding the dialog and revealing the
 * message. Confirming the dialog is handed to the caller's callback. Two previews show each
 * starting state.
 */
package uk.co.alviro.creditcard.feature_statements.ui.screens.empty

import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import theme.smallestRegular
import uk.co.alviro.creditcard.feature_statements.StatementsResourceIds
import uk.co.alviro.creditcard.feature_statements.StatementsStyleIds
import uk.co.alviro.library_compose_widgets.composables.dialogs.CustomDialog

@Composable
fun NoStatementScreen(
    showNoStatementScreen: Boolean,
    onErrorPositiveButton: () -> Unit = {},
) {
    // Exactly one of the two states starts true: false opens the dialog and true shows the
    // message. Because remember has no key, a later change to showNoStatementScreen does not reset
    // either state.
    var showErrorState by remember { mutableStateOf(!showNoStatementScreen) }
    var showNoStatementScreenState by remember { mutableStateOf(showNoStatementScreen) }

    // The root box paints the screen background under both the message and the dialog, and its
    // test tag lets UI tests find it.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = colorResource(StatementsResourceIds.screenBackground))
            .clickable(enabled = false) {
            }
            .testTag("no_statement_screen"),
        contentAlignment = Alignment.TopStart,
    ) {
        if (showNoStatementScreenState) {
            Text(
                text = stringResource(StatementsStyleIds.noStatementsMessage),
                style = smallestRegular,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.Center),
                color = colorResource(id = StatementsResourceIds.noStatementsTextColor),
            )
        }

        // onConfirm only forwards to the caller and leaves the local state unchanged, while
        // onDismiss swaps this screen to the message view.
        if (showErrorState) {
            CustomDialog(
                title = stringResource(StatementsStyleIds.errorDialogTitle),
                body = stringResource(StatementsStyleIds.errorDialogBody),
                onConfirm = onErrorPositiveButton,
                onDismiss = {
                    showErrorState = false
                    showNoStatementScreenState = true
                },
            )
        }
    }
}

/**
 * Previews the starting state in which only the no-statements message is shown.
 */
@Composable
@Preview(showBackground = true, uiMode = UI_MODE_NIGHT_YES)
fun PreviewNoStatementScreen() {
    NoStatementScreen(
        showNoStatementScreen = true,
        onErrorPositiveButton = {},
    )
}

/**
 * Previews the starting error dialog, which dismissing would turn into the message state.
 */
@Composable
@Preview(showBackground = true, uiMode = UI_MODE_NIGHT_YES)
fun PreviewErrorStatementScreen() {
    NoStatementScreen(
        showNoStatementScreen = false,
        onErrorPositiveButton = {},
    )
}
