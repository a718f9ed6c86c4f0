/*
 * Adds one full-width, centred-style text row to a lazy list, showing the footer text taken from
 * the screen state. It paints the palette background colour and carries the test tag used to find
 * it in UI tests.
 */
package uk.co.alviro.creditcard.more_screen.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import uk.co.alviro.library_compose_widgets.theme.ColorPalette

internal fun LazyListScope.MoreMenuFooterItem(state: MoreMenuUiState) {
    // item is called with no key, so each call to this function appends one more footer entry to
    // the list.
    item {
        Text(
            text = state.footerText,
            modifier = Modifier
                .background(ColorPalette.backgroundColor())
                .fillMaxWidth()
                .padding(vertical = 4.dp)
                .testTag("more_footer"),
            textAlign = TextAlign.a(),
            style = MaterialTheme.typography.m()
        )
    }
}
