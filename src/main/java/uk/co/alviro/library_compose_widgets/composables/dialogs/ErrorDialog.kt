/*
 * Shows a modal error alert with a title, a body and one Ok button, each tagged for UI tests; the
 * caller decides when it closes through onDismiss.
 */
package uk.co.alviro.library_compose_widgets.composables.dialogs

import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview

@Composable
fun ErrorDialog(title: String, body: String, onDismiss: () -> Unit) {
    // The dismiss request handler does nothing, so back presses or outside taps leave the dialog
    // open; only the Ok button reaches onDismiss.
    AlertDialog(onDismissRequest = {},
        confirmButton = {
            Button(
                onClick = onDismiss,
                modifier = Modifier.testTag("core.ErrorDialog.button"),
            ) { Text(text = "Ok") }
        },
        title = {
            Text(title, modifier = Modifier.testTag("core.ErrorDialog.title.text"))
        },
        text = {
            Text(body, modifier = Modifier.testTag("core.ErrorDialog.body.text"))
        })
}

@Preview
@Composable
fun ErrorDialogPreview() {
    ErrorDialog("Error", "There was an error") { }
}
