package uk.co.alviro.library_compose_widgets.composables.dialogs

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun ContractualMinDialogue(onDismiss: () -> Unit) {
    // Pads 16dp at start and end only. The content lambda is empty.
    FullScreenDialogue(
        onDismiss = onDismiss,
        modifier = Modifier.padding(start = 16.dp, end = 16.dp)
    ) {
    }
}

@Composable
fun ContractualMinDialoguePreview() {
    ContractualMinDialogue {

    }
}
