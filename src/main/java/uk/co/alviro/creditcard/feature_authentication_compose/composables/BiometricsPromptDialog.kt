/*
 * Shows a themed alert dialog offering to enable biometrics, with a fixed title and enable and
 * cancel buttons, while the caller supplies the body text; each button tap is passed to the
 * matching caller callback.
 */
package uk.co.alviro.creditcard.feature_authentication_compose.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import nd.StringResource
import uk.co.alviro.library_compose_widgets.composables.dialogs.ThemeAlertDialog

@Composable
fun BiometricsPromptDialog(
    modifier: Modifier = Modifier,
    body: String,
    onEnableBiometrics: () -> Unit,
    onRejectBiometrics: () -> Unit,
) {
    ThemeAlertDialog(
        modifier = modifier,
        title = stringResource(StringResource.title),
        body = body,
        positiveButtonText = stringResource(StringResource.enable),
        negativeButtonText = stringResource(StringResource.cancel),
        onPositiveButton = { onEnableBiometrics() },
        onNegativeButton = { onRejectBiometrics() },
    )
}
