/*
 * Wraps the Material divider with a fixed light grey colour, so callers choose only the modifier
 * and how far the line is indented from the start.
 */
package uk.co.alviro.library_compose_widgets.composables.other

import androidx.compose.material.Divider as MaterialDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun Divider(
    modifier: Modifier = Modifier,
    startIndent: Dp = 0.dp
) {
    MaterialDivider(
        modifier = modifier,
        color = Color.LightGray,
        startIndent = startIndent
    )
}
