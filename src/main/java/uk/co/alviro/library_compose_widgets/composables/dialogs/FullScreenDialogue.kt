/*
 * Lays out a full-height black column with a close icon at the top and the caller's content below
 * it, wrapped in ScrollableContent. The close icon only calls onDismiss; removing the dialogue
 * from composition is up to the caller.
 */
package uk.co.alviro.library_compose_widgets.composables.dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview

import uk.co.alviro.library_compose_widgets.composables.other.ScrollableContent

/**
 * The modifier argument goes to ScrollableContent, not the outer Column, so it cannot change the
 * black background or the close row.
 */
@Composable
fun FullScreenDialogue(
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxHeight()
            .background(color = Color.Black),
    ) {
        // The close button sits before and outside ScrollableContent, so it is not part of the
        // caller's content.
        IconButton(onClick = onDismiss) {
            Icon(Icons.Default.Close, contentDescription = "Close")
        }
        ScrollableContent(modifier = modifier) {
            content()
        }
    }
}

@Preview
@Composable
fun FullScreenDialoguePreview() {
    // Previews the dialogue with a single long text line and a no-op dismiss.
    FullScreenDialogue(
        onDismiss = {},
        modifier = Modifier,
        content = {
            Text(
                text = "Full screen dialog is the content that is thrust into the UI and extends to the edges of the screen",
            )
        },
    )
}
