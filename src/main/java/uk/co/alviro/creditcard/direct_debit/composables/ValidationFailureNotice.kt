/*
 * Shows the library ErrorDialog with the validation failure title and message from the
 * direct-debit string resources, and passes onDismiss straight through. The preview renders the
 * dialog inside the app theme with an empty dismiss handler.
 */
package uk.co.alviro.creditcard.direct_debit.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import uk.co.alviro.creditcard.direct_debit.DirectDebitStrings
import uk.co.alviro.library_compose_widgets.composables.dialogs.ErrorDialog
import uk.co.alviro.library_compose_widgets.theme.ComposableTheme
import uk.co.alviro.library_compose_widgets.theme.themeFor

@Composable
internal fun ValidationFailureNotice(
    onDismiss: () -> Unit
) {
    ErrorDialog(
        stringResource(id = DirectDebitStrings.validationFailureTitle),
        stringResource(id = DirectDebitStrings.validationFailureMessage),
        onDismiss
    )
}

@Composable
fun ValidationFailurePreview() = ComposableTheme(themeFor()) {
    ValidationFailureNotice {}
}
