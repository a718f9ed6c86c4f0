/*
 * Draws one selectable plan term as a white rounded card: a radio button beside a title stacked
 * over a muted subtitle. Selection is not held here. The caller passes isSelected and reacts
 * through onClick, which fires for a tap anywhere on the row.
 */
package uk.co.alviro.creditcard.feature_instalment_plans.ui.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import palette.greyMedium
import uk.co.alviro.library_compose_widgets.theme.ComposableTheme
import uk.co.alviro.library_compose_widgets.theme.themeFor

/**
 * onClick defaults to a no-op, so a row built without it still shows its state but does nothing
 * when tapped.
 */
@Composable
internal fun PlanTermItem(
    isSelected: Boolean,
    onClick: () -> Unit = {},
    title: String,
    subTitle: String,
) =
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() }
            .clip(RoundedCornerShape(8.dp))
            .background(color = Color.White)
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The whole row handles the click, so the radio button itself has no handler.
        RadioButton(
            selected = isSelected,
            onClick = null,
            modifier = Modifier.align(Alignment.Top),
        )
        // spacedBy(4.dp) also puts 4dp on each side of this spacer, so the gap between the button
        // and the text is 4 + 8 + 4 = 16dp.
        Spacer(modifier = Modifier.size(8.dp))
        // The radio button overrides the row's centring with Alignment.Top, so when this column is
        // taller it lines up with the column's top.
        Column {
            Text(
                text = title,
                style = MaterialTheme.typography.body1,
            )
            // Column adds no spacing of its own, so this spacer alone sets the 8dp gap between
            // title and subtitle.
            Spacer(modifier = Modifier.size(8.dp))
            // copy keeps every other caption setting and changes only the colour to greyMedium.
            Text(
                text = subTitle,
                style = MaterialTheme.typography.caption.copy(color = greyMedium),
            )
        }
    }

/**
 * The two previews show the same row in its selected and unselected states.
 */
@Composable
private fun PlanTermItemSelectedPreview() = ComposableTheme(themeFor()) {
    PlanTermItem(
        isSelected = true,
        title = "3 months",
        subTitle = "0.99% APR",
    )
}

@Composable
private fun PlanTermItemNotSelectedPreview() = ComposableTheme(themeFor()) {
    PlanTermItem(
        isSelected = false,
        title = "6 months",
        subTitle = "1.99% APR",
    )
}
