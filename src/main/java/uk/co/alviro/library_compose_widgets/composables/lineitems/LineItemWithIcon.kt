/*
 * Draws a full-width white row that acts as one tappable list item: a leading icon, a label, an
 * optional green "new" badge and a trailing arrow image, all centred vertically. Tapping anywhere
 * on the row runs tapAction. The two previews show the row with short text and with long text.
 */
package uk.co.alviro.library_compose_widgets.composables.lineitems

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import uk.co.alviro.library_compose_widgets.R

/**
 * The caller's modifier is applied before the row's own width, background and click handling.
 * iconModifier sizes only the trailing arrow. The leading icon always uses its own fixed size.
 */
@Composable
fun LineItemWithIcon(
    modifier: Modifier = Modifier,
    iconModifier: Modifier = Modifier
        .size(36.dp)
        .padding(start = 16.dp),
    iconId: Int,
    text: String,
    showNewFeatureIcon: Boolean = false,
    tapAction: () -> Unit,
) {
    // Merging descendant semantics makes accessibility treat the row as one node. Both images pass
    // a null contentDescription, so the node is announced by its text alone.
    Row(
        modifier =
        modifier
            .fillMaxWidth()
            .background(color = Color.White)
            .clickable(onClick = tapAction)
            .semantics(mergeDescendants = true) { },
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Padding is applied after the 36dp size, so the 16dp start padding sits inside the box.
        // That leaves a 20dp by 36dp area for the drawn image.
        Image(
            painter = painterResource(iconId),
            contentDescription = null,
            modifier = Modifier
                .size(36.dp, 36.dp)
                .padding(start = 16.dp)
                .align(Alignment.CenterVertically)
        )
        // Weight 1f with fill true gives the label all the width left after the icons and badge
        // are measured. Long text therefore wraps onto more lines instead of pushing the arrow off
        // the row.
        Text(
            text = text,
            modifier = Modifier
                .weight(1f, true)
                .padding(
                    start = 16.dp,
                    top = 12.dp,
                    bottom = 12.dp
                ),
            color = Color.Black,
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Start
        )
        if (showNewFeatureIcon) {
            // The padding is outside the Surface, so it spaces the badge from its neighbours
            // rather than widening the green shape.
            Surface(
                modifier = Modifier
                    .padding(
                        start = 16.dp,
                        end = 16.dp
                    ),
                shape = RoundedCornerShape(4.dp),
                color = colorResource(R.color.faq_green),
            ) {
                androidx.compose.material.Text(
                    text = stringResource(id = R.string.new_icon),
                    color = Color.White,
                    fontSize = 14.sp,
                    textAlign = TextAlign.Center
                )
            }
        }
        // With the default iconModifier, the arrow gets the same 36dp box with 16dp start padding.
        // A custom iconModifier replaces that sizing entirely.
        Image(
            painter = painterResource(R.drawable.blue_link_arrow),
            contentDescription = null,
            modifier = iconModifier
                .align(Alignment.CenterVertically)
        )
    }
}

@Preview(showBackground = true)
@Composable
fun LineItemWithIconPreview() {
    LineItemWithIcon(
        iconId = R.drawable.blue_information_graphic,
        text = "This is the sample text",
        tapAction = { }
    )
}

@Preview(showBackground = true)
@Composable
fun LineItemWithIconLongTextPreview() {
    // The long text here checks that the label wraps while the arrow stays visible.
    LineItemWithIcon(
        iconId = R.drawable.blue_information_graphic,
        text = "Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua.",
        tapAction = { }
    )
}
