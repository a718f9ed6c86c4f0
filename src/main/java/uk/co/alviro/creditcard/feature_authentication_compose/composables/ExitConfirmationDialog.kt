/*
 * Shows a themed two-button dialog with fixed body text, passing the confirm tap to
 * onExitConfirmed and the cancel tap to onDismiss, so the caller decides what happens in each
 * case.
 */
package uk.co.alviro.creditcard.feature_authentication_compose.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import nd.StringResource
import uk.co.alviro.library_compose_widgets.composables.dialogs.ThemeAlertDialog

@Composable
fun ExitConfirmationDialog(
    onExitConfirmed: () -> Unit,
    onDismiss: () -> Unit,
) {
    ThemeAlertDialog(
        modifier = Modifier.testTag("ExitConfirmationDialog"),
        body = stringResource(StringResource.body),
        positiveButtonText = stringResource(StringResource.confirm),
        negativeButtonText = stringResource(StringResource.cancel),
        onPositiveButton = onExitConfirmed,
        onNegativeButton = onDismiss,
    )
}
