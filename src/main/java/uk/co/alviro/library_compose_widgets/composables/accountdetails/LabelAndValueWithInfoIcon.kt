/*
 * Renders a centred block with a label row above a larger value, such as an account balance. The
 * label row shows a tinted, tappable info icon only when a click callback is passed, so callers
 * opt in by supplying a lambda. The label's accessibility text comes from the separate
 * contentDescription argument, not from the label. Two previews show the layout with and without
 * the icon, inside the library theme.
 */
package uk.co.alviro.library_compose_widgets.composables.accountdetails

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import resources.Drawables
import resources.FaqItem
import uk.co.alviro.library_compose_widgets.composables.text.display.ResponsiveText
import uk.co.alviro.library_compose_widgets.theme.ComposableTheme
import uk.co.alviro.library_compose_widgets.theme.themeFor

/**
 * Composable function to display a label and a value. It also displays
 * a clickable info icon when [infoClickAction] is given.
 */
@Suppress("MagicNumber")
@Composable
fun LabelAndValueWithInfoIcon(
    modifier: Modifier = Modifier,
    label: String,
    value: String,
    contentDescription: String,
    infoClickAction: (() -> Unit)? = null,
    iconDescription: String = String()
) {

    // Fills the available width, then insets 8 dp on each side, so the centred content never
    // touches the screen edges.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                horizontal = 8.dp
            ),
        // Centre horizontally so label and value are centre aligned on screen
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Replaces the label's spoken text with contentDescription, so a screen reader can
            // announce a phrase such as "Balance £1,000.00" instead of just "Balance".
            ResponsiveText(
                modifier = Modifier.semantics { this.contentDescription = contentDescription },
                text = label,
                textStyle = MaterialTheme.typography.body2
            )
            // When infoClickAction is null, this block is skipped and no icon or 4 dp gap is
            // drawn, as in AvailableAmountPreview.
            infoClickAction?.let { clickAction ->
                Image(
                    modifier = Modifier
                        .padding(start = 4.dp)
                        .size(width = 13.dp, height = 13.dp)
                        .align(Alignment.CenterVertically)
                        .clickable {
                            // Because clickable comes after padding and size, the tappable area is
                            // only the 13 by 13 dp icon, not the gap before it.
                            clickAction()
                        },
                    painter = painterResource(id = Drawables.infoIcon),
                    contentDescription = iconDescription,
                    colorFilter = ColorFilter.tint(colorResource(id = FaqItem.infoIconTint)),
                )
            }
        }
        // Sits below the label row and uses h6, which is larger than the label's body2, so the
        // value stands out.
        ResponsiveText(
            text = value,
            textStyle = MaterialTheme.typography.h6
        )
    }
}

/**
 * Passes a no-op lambda only so that the info icon is rendered.
 */
@Preview
@Composable
fun BalanceAmountWithIconPreview() {
    ComposableTheme(
        themeFor()
    ) {
        LabelAndValueWithInfoIcon(
            label = "Balance",
            value = "£1,000.00",
            contentDescription = "Balance £1,000.00",
            infoClickAction = {}
        )
    }
}

/**
 * Passes no callback, which shows the label without an icon.
 */
@Preview
@Composable
fun AvailableAmountPreview() {
    ComposableTheme(
        themeFor()
    ) {
        LabelAndValueWithInfoIcon(
            label = "Available",
            value = "£500.00",
            contentDescription = "Available £500.00"
        )
    }
}
