package uk.co.alviro.library_compose_widgets.composables.other

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A column that scrolls vertically when its content is taller than the space it is given. It is at
 * least as tall as that space, so a weighted child takes the leftover height (a screen's button
 * pushed to the bottom).
 */
@Composable
fun ScrollableContent(
    modifier: Modifier = Modifier,
    contentAlignment: Alignment.Horizontal = Alignment.Start,
    content: @Composable ColumnScope.() -> Unit,
) {
    BoxWithConstraints(modifier) {
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .heightIn(min = if (constraints.hasBoundedHeight) maxHeight else 0.dp),
            horizontalAlignment = contentAlignment,
            content = content,
        )
    }
}
