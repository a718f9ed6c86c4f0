/*
 * Shows a full-screen dialogue holding one fixed line of text and passes dismissal straight to the
 * caller's onDismiss, so the caller decides whether the dialogue stays shown.
 */
package uk.co.alviro.creditcard.direct_debit.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import uk.co.alviro.creditcard.direct_debit.ui.DirectDebitLayout
import uk.co.alviro.library_compose_widgets.composables.dialogs.FullScreenDialogue
import uk.co.alviro.library_compose_widgets.theme.ComposableTheme
import uk.co.alviro.library_compose_widgets.theme.themeFor

@Composable
fun RecommendedDialogue(
    onDismiss: () -> Unit
) {
    // The padding wraps the whole dialogue and uses the shared DirectDebitLayout content inset.
    FullScreenDialogue(
        onDismiss = onDismiss,
        modifier = Modifier.padding(DirectDebitLayout.contentPadding)
    ) {
        Text(text = "First dialogue modal ")
    }
}

@Composable
@Preview(name = "Recommended Dialogue")
fun RecommendedDialoguePreview() {
    ComposableTheme(themeFor()) {
    }
}
