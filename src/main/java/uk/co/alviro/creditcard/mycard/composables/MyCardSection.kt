/*
 * Draws a list of ComposableListItem entries as one card-like block: a rounded Surface holding a
 * white Column that emits each item's content in list order, with a thin divider between
 * neighbours. The two previews build sample rows with sampleItem and wrap the section in
 * ComposableTheme, so one-item and three-item layouts can be checked. An empty list gives an empty
 * rounded block with no dividers.
 */
package uk.co.alviro.creditcard.mycard.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import uk.co.alviro.library_compose_widgets.composables.pagers.ComposableListItem
import uk.co.alviro.library_compose_widgets.theme.ComposableTheme
import uk.co.alviro.library_compose_widgets.theme.colorThirteen
import uk.co.alviro.library_compose_widgets.theme.themeFor

/**
 * The 16dp horizontal and 8dp vertical padding comes before the Surface's shape is drawn, so the
 * rounded 8dp card is inset from the parent's edges.
 */
@Composable
fun MyCardSection(
    list: List<ComposableListItem>
) {
    // The Column pads its start by 8dp before painting white, so an 8dp strip on the left shows
    // the Surface's own colour.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = 16.dp,
                vertical = 8.dp
            ),
        shape = RoundedCornerShape(8.dp),
        content = {
            Column(
                modifier = Modifier
                    .padding(
                        start = 8.dp,
                        top = 0.dp,
                        end = 0.dp,
                        bottom = 0.dp
                    )
                    .background(
                        color = Color.White
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // With three items, index 0 and 1 pass the size-1 check and get a divider, but
                // index 2 does not, giving two dividers; a single item gets none.
                list.forEachIndexed { index, item ->
                    item.content()
                    // Divider between items, none after the last one
                    if (index < list.size - 1) {
                        // The 52dp start inset makes each 0.5dp divider begin well inside the row.
                        Divider(
                            modifier = Modifier
                                .padding(
                                    start = 52.dp,
                                    top = 0.dp,
                                    end = 0.dp,
                                    bottom = 0.dp
                                ),
                            color = colorThirteen,
                            thickness = 0.5.dp
                        )
                    }
                }
            }
        }
    )
}

/**
 * Previews the single-item case, where no divider is drawn.
 */
@Preview(showBackground = true)
@Composable
fun CardSectionPreviewOneItem() {
    ComposableTheme(
        theme = themeFor(),
        content = {
            MyCardSection(
                list = listOf(
                    sampleItem("Hello")
                )
            )
        }
    )
}

/**
 * Previews three items, showing two dividers between them.
 */
@Preview(showBackground = true)
@Composable
fun CardSectionPreviewThreeItems() {
    ComposableTheme(
        theme = themeFor(),
        content = {
            MyCardSection(
                list = listOf(
                    sampleItem("One"),
                    sampleItem("Two"),
                    sampleItem("Three"),
                )
            )
        }
    )
}

/**
 * Builds a preview row whose id joins "id" and the name, so "One" gives "idOne".
 */
private fun sampleItem(name: String) = ComposableListItem(
    id = "id$name",
    content = {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(all = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // SpaceBetween with one child leaves the text at the row's start.
            Text(
                text = name
            )
        }
    }
)
