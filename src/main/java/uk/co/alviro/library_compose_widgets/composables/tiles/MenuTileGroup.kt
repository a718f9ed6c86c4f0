package uk.co.alviro.library_compose_widgets.composables.tiles

import androidx.compose.ui.res.painterResource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.tooling.preview.Preview
import brand.DrawableResources

/**
 * A composable that displays a set of [MenuTile]s in a grid format.
 * The grid adjusts its number of columns based on the font scale of the device;
 * a row with fewer tiles is filled up with spacers of the same weight.
 *
 * @param tiles A list of composable functions, each representing a tile
 */
@Composable
public fun MenuTileGroup(modifier: Modifier = Modifier, tiles: List<@Composable () -> Unit>) {
    val configuration = LocalConfiguration.current

    // Only a font scale of exactly 1.5 gives 3 columns. For example, 1.3 gives 4 and 1.6 gives 2.
    val columns = when {
        configuration.fontScale < 1.5f -> 4
        configuration.fontScale == 1.5f -> 3
        else -> 2
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
    ) {
        // The last row may be shorter. For example, 6 tiles in 4 columns give rows of 4 and 2. An
        // empty list draws no rows.
        tiles.chunked(columns).forEach { rowTiles ->

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(IntrinsicSize.Max),
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                // Equal weights give every cell the same width, and IntrinsicSize.Max makes each
                // row as tall as its tallest tile.
                rowTiles.forEach { tile ->
                    Box(
                        modifier = Modifier
                            .weight(1f)
                    ) {
                        tile()
                    }
                }

                // Spacers fill the missing cells, so tiles in a short row stay as wide as tiles in
                // full rows.
                if (rowTiles.size < columns) {
                    repeat(times = columns - rowTiles.size) {
                        Spacer(modifier = Modifier.weight(1f))
                    }
                }
            }
        }
    }
}

@Preview
@Composable
public fun MenuTilesPreview() {
    MenuTileGroup(
        tiles =
            List(6) {
                {
                    MenuTile(
                        title = "Title $it",
                        icon = painterResource(DrawableResources.routerSetupIllustration),
                        onClick = { },
                    )
                }
            }
    )
}
