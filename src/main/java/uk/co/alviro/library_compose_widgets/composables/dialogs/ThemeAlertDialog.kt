/*
 * Shows a themed Material alert dialog in which the title, body, positive button and negative
 * button each appear only when their text is given. The negative button and any dismiss request
 * both call onNegativeButton, while the positive button calls onPositiveButton. Button labels are
 * uppercased in the current locale, and every part carries a test tag so UI tests can find it. The
 * other composables call the dialog with fixed sample text in different mixes of the optional
 * parts.
 */
package uk.co.alviro.library_compose_widgets.composables.dialogs

import androidx.compose.material.AlertDialog
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.window.DialogProperties
import uk.co.alviro.library_compose_widgets.theme.colorFour

@Composable
fun ThemeAlertDialog(
    modifier: Modifier = Modifier,
    title: String? = null,
    body: String? = null,
    positiveButtonText: String? = null,
    negativeButtonText: String? = null,
    dialogProperties: DialogProperties = DialogProperties(),
    onPositiveButton: () -> Unit = {},
    onNegativeButton: () -> Unit = {},
    dismissButtonColour: Color = colorFour,
) {

    // Dismissing from outside the buttons, such as a back press or an outside tap under the
    // default DialogProperties, runs the same handler as the negative button, so callers treat
    // both as one choice.
    AlertDialog(
        modifier = modifier,
        onDismissRequest = onNegativeButton,
        dismissButton = {
            negativeButtonText?.let {
                // With a null negativeButtonText the let yields nothing, so the slot stays empty
                // and only the confirm button shows.
                TextButton(
                    onClick = onNegativeButton,
                    modifier = Modifier.testTag("alertdialog.negative.button")
                ) {
                    // A label of "Action 2" is shown as "ACTION 2". Its colour comes from
                    // dismissButtonColour, which defaults to colorFour.
                    Text(
                        text = negativeButtonText.toUpperCase(Locale.current),
                        color = dismissButtonColour,
                        style = MaterialTheme.typography.subtitle2.copy(),
                        modifier = Modifier.testTag("alertdialog.negative.button.text")
                    )
                }
            }
        },
        confirmButton = {
            positiveButtonText?.let {
                TextButton(
                    onClick = onPositiveButton,
                    modifier = Modifier.testTag("alertdialog.positive.button"),
                ) {
                    // Unlike the negative button, this colour is always the theme's secondary
                    // colour and cannot be overridden.
                    Text(
                        text = positiveButtonText.toUpperCase(Locale.current),
                        color = MaterialTheme.colors.secondary,
                        style = MaterialTheme.typography.subtitle2,
                        modifier = Modifier.testTag("alertdialog.positive.button.text")
                    )
                }
            }
        },
        // The title and text slots are left out entirely when there is nothing to show
        title = if (title != null) {
            {
                Text(
                    text = title,
                    style = MaterialTheme.typography.h5.copy(fontWeight = FontWeight.Bold),
                    modifier = Modifier.testTag("alertdialog.title")
                )
            }
        } else null,
        text = if (body != null) {
            {
                // The body is always drawn in black, whatever colour the theme gives body1.
                Text(
                    text = body,
                    style = MaterialTheme.typography.body1.copy(color = Color.Black),
                    modifier = Modifier.testTag("alertdialog.body")
                )
            }
        } else null,
        properties = dialogProperties
    )
}

/**
 * Passes all four texts, so both buttons and both text slots appear.
 */
@Composable
fun ThemeAlertDialogPreviewWithBothButtons() {

    ThemeAlertDialog(
        title = "Dialog header",
        body = "Lorem impsum dolor sit amet, consectetur adipisicing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua.",
        positiveButtonText = "Action 1",
        negativeButtonText = "Action 2"
    )

}

@Composable
fun ThemeAlertDialogPreviewWithOneButton() {

    ThemeAlertDialog(
        title = "Dialog header",
        body = "Lorem impsum dolor sit amet, consectetur adipisicing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua.",
        positiveButtonText = "Action 1",
    )

}

/**
 * Omits the title, so the dialog's title slot gets null.
 */
@Composable
fun ThemeAlertDialogreviewWithoutTitle() {

    ThemeAlertDialog(
        body = "Lorem impsum dolor sit amet, consectetur adipisicing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua.",
        positiveButtonText = "Action 1",
    )

}

/**
 * Leaves out the body and uses long labels for both buttons, to check how the button row lays them
 * out.
 */
@Composable
fun ThemeAlertDialogreviewWithoutBody() {

    ThemeAlertDialog(
        title = "Lorem impsum dolor sit amet, consectetur adipisicing elit",
        positiveButtonText = "Action 1 with a long text",
        negativeButtonText = "Action 2 with a long text",
    )

}
