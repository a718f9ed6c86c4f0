/*
 * Shows a centred progress spinner while payments initialise and, when the passed state reports
 * failure, overlays a dialog that hands retry or cancel back to the caller. It keeps no state of
 * its own, so what appears follows only from the state argument.
 */
package uk.co.alviro.creditcard.payments.ui.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import uk.co.alviro.creditcard.payments.R
import uk.co.alviro.creditcard.payments.models.PaymentsScreenState

@Composable
fun LoadingScreen(
    state: PaymentsScreenState,
    onRetryInitialisation: () -> Unit,
    onCancelInitialisation: () -> Unit
) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // The spinner stays drawn even while the failure dialog is open, sitting behind it.
        CircularProgressIndicator(
            color = colorResource(R.color.progressIndicator)
        )
    }

    // Showing here for load failure state
    if (state.hasInitialisationFailed) {
        // The dialog stays up as long as the flag is true, so the caller's callbacks must update
        // the state to close it; dismissing outside the buttons counts as cancelling.
        AlertDialog(
            onDismissRequest = { onCancelInitialisation() },
            confirmButton = {
                Button(onClick = { onRetryInitialisation() }) { Text(text = "Retry".uppercase()) }
            },
            dismissButton = {
                Button(
                    onClick = { onCancelInitialisation() }
                ) { Text(text = "Cancel".uppercase()) }
            },
            title = { Text(text = "Information") },
            text = { Text("Failed to initialise payments") },
            backgroundColor = Color.White,
            contentColor = Color.Black
        )
    }
}

@Preview("Loading")
@Composable
private fun LoadingScreenPreview() {
    // Uses a default-constructed state, so whether the dialog shows depends on that default.
    LoadingScreen(
        state = PaymentsScreenState(),
        onRetryInitialisation = {},
        onCancelInitialisation = {}
    )
}
