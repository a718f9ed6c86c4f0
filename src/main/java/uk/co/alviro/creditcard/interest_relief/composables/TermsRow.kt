/*
 * Draws one consent row: a checkbox and its wrapping label above a thin divider, on white. The row
 * keeps no state of its own: the caller passes in checked, receives every tap through tapAction,
 * and recomposes the row with the new value.
 */
package uk.co.alviro.creditcard.interest_relief.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import uk.co.alviro.library_compose_widgets.theme.ComposableTheme
import uk.co.alviro.library_compose_widgets.theme.colorFourteen
import uk.co.alviro.library_compose_widgets.theme.themeFor

@Composable
fun TermsRow(
    text: String,
    checked: Boolean,
    tapAction: () -> Unit,
    contentDescription: String,
) {
    Column(
        Modifier
            .background(Color.White)
    ) {
        // clickable comes before padding, so the 16dp inset on each side is part of the tap area
        // and the full row width responds.
        Row(
            Modifier
                .fillMaxWidth()
                .clickable(onClick = tapAction)
                // Merge the checkbox and label into a single accessibility node
                .semantics(mergeDescendants = true) { this.contentDescription = contentDescription }
                .padding(
                    horizontal = 16.dp,
                    vertical = 16.dp,
                ),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The new value given to onCheckedChange is ignored, so a tap on the box and a tap on
            // the row both just run tapAction once. Both states use the secondary colour, so only
            // the tick shows the state.
            Checkbox(checked = checked,
                onCheckedChange = {
                    tapAction()
                },
                Modifier
                    .size(24.dp, 24.dp)
                    .align(Alignment.CenterVertically),
                colors = CheckboxDefaults.colors(
                    checkedColor = MaterialTheme.colors.secondary,
                    uncheckedColor = MaterialTheme.colors.secondary,
                )
            )
            // weight(1f) gives the label all the width left after the 24dp box and the 8dp gap, so
            // long text wraps rather than pushing the box out of the row.
            Text(
                text,
                modifier = Modifier
                    .padding(start = 8.dp)
                    .weight(1f),
                style = MaterialTheme.typography.body1,
            )
        }
        // The divider sits inside the white column below the row, so stacked rows are split by a
        // 1dp line.
        Divider(color = colorFourteen, thickness = 1.dp)
    }
}

/**
 * Shows the unchecked state in a 320 by 360 dp frame, with an empty description and a tap action
 * that does nothing, so the box never changes.
 */
@Preview("unchecked", widthDp = 320, heightDp = 360)
@Composable
fun TermsRowUncheckedPreview() {
    ComposableTheme(themeFor()) {
        TermsRow(
            text = "I allow Example Co to use my personal data for other marketing purposes",
            checked = false,
            contentDescription = "",
            tapAction = {},
        )
    }
}

/**
 * Same setup as the unchecked preview but with checked set to true, to show the ticked box.
 */
@Preview("checked", widthDp = 320, heightDp = 360)
@Composable
fun TermsRowCheckedPreview() {
    ComposableTheme(themeFor()) {
        TermsRow(
            text = "I allow Example Co to use my personal data for other marketing purposes",
            checked = true,
            contentDescription = "",
            tapAction = {},
        )
    }
}
