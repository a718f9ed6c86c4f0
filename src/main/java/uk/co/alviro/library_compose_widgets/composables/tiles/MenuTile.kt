/*
 * Draws a clickable white card with an icon centred above a title, for use as a menu entry. The
 * title's bottom padding is kept in Compose state and recomputed from each text layout, so a
 * one-line title reserves about one more line of space below it. The preview shows one tile inside
 * the library theme.
 */
package uk.co.alviro.library_compose_widgets.composables.tiles

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import uk.co.alviro.library_compose_widgets.R
import uk.co.alviro.library_compose_widgets.theme.ComposableTheme
import uk.co.alviro.library_compose_widgets.theme.themeFor

@Suppress("FunctionName")
@Composable
fun MenuTile(
    modifier: Modifier = Modifier,
    title: String,
    icon: Painter,
    onClick: () -> Unit
) {
    // Padding comes before clickable, so the 4dp outer margin is not part of the touch area. The
    // 112dp minimum and fillMaxHeight let the card fill whatever height its parent allows.
    Card(
        modifier = modifier
            .padding(4.dp)
            .defaultMinSize(minHeight = 112.dp)
            .fillMaxHeight()
            .clickable(
                onClick = { onClick() }
            ),
        shape = RoundedCornerShape(8.dp),
        backgroundColor = Color.White,
        elevation = 4.dp,
    ) {
        // IntrinsicSize.Max sets the column's height to the largest intrinsic height of its
        // children.
        Column(
            modifier = Modifier
                .padding(8.dp)
                .height(intrinsicSize = IntrinsicSize.Max),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(modifier = Modifier.height(8.dp))
            // A null contentDescription leaves the icon out of accessibility, since the title
            // already labels the tile. Color.Unspecified keeps the painter's own colours.
            Icon(
                modifier = Modifier
                    .padding(8.dp)
                    .size(36.dp),
                painter = icon,
                contentDescription = null,
                tint = Color.Unspecified
            )
            // This starts at 0dp and is only set once the text has been laid out. Each change
            // triggers a recomposition with the new padding.
            var tilePadding by remember { mutableStateOf(0.dp) }
            // Pixels per dp, used to turn the measured text height into dp.
            val scale = LocalDensity.current.density
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = tilePadding),
                text = title,
                textAlign = TextAlign.Center,
                onTextLayout = { textLayoutResult ->
                    // A single-line title is padded by its own height plus 4dp; multi-line titles get none
                    tilePadding = if (textLayoutResult.lineCount > 1) {
                        0.dp
                    } else {
                        // For example, a 48px line at density 2.0 gives 24dp, plus 4dp, for 28dp
                        // of padding.
                        4.dp + (textLayoutResult.size.height / scale).dp
                    }
                },
                style = MaterialTheme.typography.h6
            )
        }
    }
}

@Preview
@Suppress("FunctionName")
@Composable
fun MenuTilePreview() {
    ComposableTheme(themeFor()) {
        // A sample title, a drawable from this library and a no-op click, for previewing only.
        MenuTile(
            title = "Title",
            icon = painterResource(id = R.drawable.account_card_alt),
            onClick = {}
        )
    }
}
