package uk.co.alviro.creditcard.direct_debit.composables

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import uk.co.alviro.creditcard.direct_debit.ui.DirectDebitLayout
import uk.co.alviro.library_compose_widgets.composables.dialogs.FullScreenDialogue
import uk.co.alviro.library_compose_widgets.theme.ComposableTheme
import uk.co.alviro.library_compose_widgets.theme.themeFor

/**
 * Full-screen dialogue inset by the shared direct debit content padding; dismissal goes straight
 * to the caller's onDismiss.
 */
@Composable
fun BoostedDialogue(
    onDismiss: () -> Unit
) {
    FullScreenDialogue(
        modifier = Modifier.padding(DirectDebitLayout.contentPadding),
        onDismiss = onDismiss
    ) {
        Box {

        }
    }
}

@Preview
@Composable
fun BoostedDialoguePreview() {
    ComposableTheme(themeFor()) {
        // A no-op dismiss callback is enough to render the preview.
        BoostedDialogue {}
    }
}
