/*
 * Shows a full-screen dialogue that explains the boosted payment. It stacks a title, a bold
 * subtitle, a body paragraph, two four-cell info tables and a footnote, and every piece of text
 * comes from DirectDebitStrings. Each text style is taken from the Material typography and then
 * passed through onDialogue, which changes only its colour. Closing the dialogue is left to the
 * caller through onDismiss.
 */
package uk.co.alviro.creditcard.direct_debit.composables

import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import uk.co.alviro.creditcard.direct_debit.DirectDebitStrings
import uk.co.alviro.creditcard.direct_debit.ui.DirectDebitLayout
import uk.co.alviro.library_compose_widgets.composables.dialogs.FullScreenDialogue
import uk.co.alviro.library_compose_widgets.composables.other.InfoTable
import uk.co.alviro.library_compose_widgets.composables.text.display.StyleableText
import uk.co.alviro.library_compose_widgets.theme.ComposableTheme
import uk.co.alviro.library_compose_widgets.theme.themeFor

/**
 * onDismiss is handed straight to FullScreenDialogue, so the caller decides what happens when the
 * dialogue is closed. This composable keeps no state of its own.
 */
@Composable
fun BoostedDialogue(
    onDismiss: () -> Unit
) {
    FullScreenDialogue(
        modifier = Modifier.padding(DirectDebitLayout.contentPadding),
        onDismiss = onDismiss
    ) {
        // The explanation of the boosted payment, whose only copy was the Compose compiler's output
        // (ComposableSingletons.kt): white on the dialogue's black.
        StyleableText(stringResource(DirectDebitStrings.boostedDialogueTitle), style = onDialogue(MaterialTheme.typography.h1.copy(fontSize = 28.sp)))
        StyleableText(stringResource(DirectDebitStrings.boostedDialogueSubtitle), Modifier.padding(top = 8.dp), style = onDialogue(MaterialTheme.typography.subtitle1.copy(fontWeight = FontWeight.Bold)))
        StyleableText(stringResource(DirectDebitStrings.boostedDialogueBody), Modifier.padding(top = 8.dp), style = onDialogue(MaterialTheme.typography.body2))
        // Each InfoTable takes its four strings in the order given here. The 16dp top padding sets
        // the tables further apart from their neighbours than the 8dp used between paragraphs.
        InfoTable(Modifier.padding(top = 16.dp), stringResource(DirectDebitStrings.boostedFirstTableFirstText), stringResource(DirectDebitStrings.boostedFirstTableSecondText), stringResource(DirectDebitStrings.boostedFirstTableThirdText), stringResource(DirectDebitStrings.boostedFirstTableFourthText))
        InfoTable(Modifier.padding(top = 16.dp), stringResource(DirectDebitStrings.boostedSecondTableFirstText), stringResource(DirectDebitStrings.boostedSecondTableSecondText), stringResource(DirectDebitStrings.boostedSecondTableThirdText), stringResource(DirectDebitStrings.boostedSecondTableFourthText))
        // The bottom padding of 16dp keeps the footnote clear of the dialogue's lower edge.
        StyleableText(stringResource(DirectDebitStrings.boostedDialogueFootnote), Modifier.padding(top = 8.dp, bottom = 16.dp), style = onDialogue(MaterialTheme.typography.body2))
    }
}

/**
 * Copies the style and replaces only its colour. Size and weight overrides made by the caller,
 * such as the 28sp title or the bold subtitle, are kept.
 */
private fun onDialogue(style: TextStyle) = style.copy(color = Color.White)

@Preview
@Composable
fun BoostedDialoguePreview() {
    ComposableTheme(themeFor()) {
        // An empty lambda is passed because the preview never needs to dismiss anything.
        BoostedDialogue {}
    }
}
