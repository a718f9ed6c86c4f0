package uk.co.alviro.library_compose_widgets.composables.dialogs

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import resources.DirectDebitDefaults
import typography.AppTextStyles
import uk.co.alviro.library_compose_widgets.composables.other.InfoTable
import uk.co.alviro.library_compose_widgets.composables.text.display.StyleableText

@Composable
fun ContractualMinDialogue(onDismiss: () -> Unit) {
    // Pads 16dp at start and end only.
    FullScreenDialogue(
        onDismiss = onDismiss,
        modifier = Modifier.padding(start = 16.dp, end = 16.dp)
    ) {
        // Title, subtitle, description, the option's table, footer and footer link, top to bottom:
        // 8dp between the lines of text, 16dp above the table and below the link.
        StyleableText(stringResource(DirectDebitDefaults.contractualMinTitle), style = onDialogue(AppTextStyles.headingTextStyle()))
        StyleableText(stringResource(DirectDebitDefaults.contractualMinSubtitle), Modifier.padding(top = 8.dp), onDialogue(AppTextStyles.labelTextStyle()))
        StyleableText(stringResource(DirectDebitDefaults.contractualMinDescription), Modifier.padding(top = 8.dp), onDialogue(AppTextStyles.bodyTextStyle()))
        InfoTable(
            modifier = Modifier.padding(top = 16.dp),
            optionType = stringResource(DirectDebitDefaults.infoTableName),
            durationTime = stringResource(DirectDebitDefaults.infoTableLabel),
            interestAmount = stringResource(DirectDebitDefaults.infoTableValue),
        )
        StyleableText(stringResource(DirectDebitDefaults.contractualMinFooter), Modifier.padding(top = 8.dp), onDialogue(AppTextStyles.bodyTextStyle()))
        StyleableText(
            stringResource(DirectDebitDefaults.contractualMinFooterLink),
            Modifier.padding(top = 8.dp, bottom = 16.dp),
            onDialogue(AppTextStyles.bodyTextStyle()),
        )
    }
}

// The full-screen dialogue is black: its text is white.
private fun onDialogue(style: TextStyle) = style.copy(color = Color.White)

@Composable
fun ContractualMinDialoguePreview() {
    ContractualMinDialogue {

    }
}
