/*
 * Adds one lazy-list item that stacks the given composables inside a single rounded card with a
 * white background, with an inset divider between neighbours. Because the whole group is one item,
 * the list lays it out and recycles it as a unit rather than line by line.
 */
package uk.co.alviro.library_compose_widgets.composables.lineitems

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import uk.co.alviro.library_compose_widgets.theme.colorNine

/**
 * Each lambda in list is drawn in list order, and passing false for isDividerEnabled removes every
 * divider.
 */
fun LazyListScope.lazyColumnLineItemGroup(list: List<@Composable () -> Unit>, isDividerEnabled: Boolean = true) {
    item {
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .padding(4.dp),
            shape = RoundedCornerShape(8.dp)
        ) {
            Column(
                modifier = Modifier
                    .background(Color.White)
            ) {
                with(list) {
                    forEachIndexed { index, itemContent ->
                        itemContent.invoke()
                        // Here this is list, through with. For three items, dividers follow only
                        // indices 0 and 1, since index must be below 2; an empty or single-item
                        // list gets no divider.
                        if (index < this.size - 1 && isDividerEnabled) { // Check to avoid adding divider after last item
                            // The 16dp start inset lines up with the 16dp padding that
                            // LineItemBoldValue puts around its text.
                            Divider(
                                modifier = Modifier
                                    .padding(start = 16.dp),
                                color = colorNine,
                                thickness = 1.dp,
                            )
                        }
                    }
                }
            }
        }
    }
}
