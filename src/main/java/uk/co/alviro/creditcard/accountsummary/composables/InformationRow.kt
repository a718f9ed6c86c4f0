/*
 * Renders one label and value line with an optional tappable info icon at the end, plus two themed
 * previews, one with the icon and one without. The title takes all the spare width, which pushes
 * the value and the icon to the right edge. The click callback also decides whether the icon
 * appears at all.
 */
package uk.co.alviro.creditcard.accountsummary.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import uk.co.alviro.creditcard.accountsummary.StringIds
import uk.co.alviro.library_compose_widgets.theme.ComposableTheme
import uk.co.alviro.library_compose_widgets.theme.IconTintColor
import uk.co.alviro.library_compose_widgets.theme.themeFor
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info

@Composable
fun InformationRow(
    modifier: Modifier = Modifier,
    title: String,
    value: String,
    onInfoClick: (() -> Unit)? = null,
    iconTestTag: String = "icon_test_tag",
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1f makes the title take the row's leftover width after the value and icon are
        // measured, so those two stay at the right edge.
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            style = MaterialTheme.typography.body1,
        )
        // This text has no weight, so the value keeps its natural width.
        Text(
            text = value,
            modifier = Modifier,
            style = MaterialTheme.typography.body1,
        )

        // The info icon is only shown when a click action is supplied
        onInfoClick?.let {
            // Clickable comes after padding, so the 4dp gap is outside the tap area; the test tag
            // lets UI tests find the icon.
            Icon(
                imageVector = Icons.Outlined.Info,
                contentDescription = stringResource(StringIds.infoIconDescription),
                modifier = Modifier
                    .testTag(iconTestTag)
                    .padding(start = 4.dp)
                    .clickable(onClick = it),
                tint = IconTintColor,
            )
        }
    }
}

/**
 * Passes an empty lambda, so the info icon is drawn.
 */
@Composable
fun InformationRowPreview() {
    ComposableTheme(themeFor()) {
        InformationRow(
            title = "Title",
            value = "Value",
            onInfoClick = {},
        )
    }
}

/**
 * Leaves out onInfoClick, so the row renders without the icon.
 */
@Composable
fun InformationRowNoInfoPreview() {
    ComposableTheme(themeFor()) {
        InformationRow(
            title = "Title",
            value = "Value",
        )
    }
}
