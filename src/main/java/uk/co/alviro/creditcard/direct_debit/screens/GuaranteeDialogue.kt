/*
 * Shows the guarantee content inside a FullScreenDialogue that is padded by
 * DirectDebitLayout.contentPadding and passes the caller's onDismiss through unchanged. The
 * preview renders only the inner GuaranteeDialogueScreen, so it shows the content without the
 * dialogue or its padding.
 */
package uk.co.alviro.creditcard.direct_debit.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Alignment
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import uk.co.alviro.creditcard.direct_debit.ui.DirectDebitLayout
import uk.co.alviro.library_compose_widgets.composables.dialogs.FullScreenDialogue
import uk.co.alviro.library_compose_widgets.theme.ComposableTheme
import uk.co.alviro.library_compose_widgets.theme.themeFor

@Composable
internal fun GuaranteeDialogue(onDismiss: () -> Unit) {
    FullScreenDialogue(
        modifier = Modifier.padding(DirectDebitLayout.contentPadding),
        onDismiss = onDismiss,
        content = {
            GuaranteeDialogueScreen()
        }
    )
}

@Preview
@Composable
internal fun GuaranteeDialoguePreview() {
    ComposableTheme(themeFor()) {
        GuaranteeDialogueScreen()
    }
}

/**
 * The guarantee's title, description and logo, in a centred column.
 */
@Composable
internal fun GuaranteeDialogueScreen() {
    // The column's children come from GuaranteeDialogueLambda1, which is passed as the content
    // lambda and centred horizontally.
    Column(horizontalAlignment = Alignment.CenterHorizontally, content = GuaranteeDialogueLambda1)
}
