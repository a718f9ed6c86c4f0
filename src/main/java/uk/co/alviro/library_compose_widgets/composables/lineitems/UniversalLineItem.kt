/*
 * Draws one full-width list row: an optional tinted leading icon, a title with an optional
 * subtitle, then optional trailing parts that are each switched on by their own parameter. The
 * row's click handler is picked on each composition from switchEnabled. When the switch is shown,
 * the row and the Switch report through the same onCheckedChange. The info icon has its own
 * separate click. Merged semantics let accessibility services read the row as a single node.
 */
package uk.co.alviro.library_compose_widgets.composables.lineitems

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import uk.co.alviro.library_compose_widgets.R
import uk.co.alviro.library_compose_widgets.theme.colorEight
import uk.co.alviro.library_compose_widgets.theme.colorNine
import uk.co.alviro.library_compose_widgets.theme.colorSeven

/**
 * Only title is required. Every other parameter defaults to hidden or to a theme color, so passing
 * just a title gives a plain text row whose tap does nothing.
 */
@Composable
fun UniversalLineItem(
    modifier: Modifier = Modifier,
    lineItemClick: () -> Unit = { },
    leadingIcon: Painter? = null,
    leadingIconColor: Color = colorEight,
    title: String,
    titleColor: Color = MaterialTheme.colors.onSurface,
    subtitle: String? = null,
    subtitleColor: Color = colorSeven,
    isNewItem: Boolean = false,
    valueText: String? = null,
    valueColor: Color = colorSeven,
    showInfoIcon: Boolean = false,
    infoIconAction: () -> Unit = { },
    trailingIconEnabled: Boolean = false,
    trailingIcon: Painter? = null,
    trailingIconColor: Color = colorEight,
    switchEnabled: Boolean = false,
    switchChecked: Boolean = false,
    onCheckedChange: (Boolean) -> Unit = { }
) {
    // With a switch, tapping the whole row toggles it instead of running the item click
    val clickAction: () -> Unit =
        if (switchEnabled) {
            { onCheckedChange(!switchChecked) }
        } else {
            // Without a switch, the caller's lineItemClick is used as given. Its default is an
            // empty lambda, so the row still reacts to taps but runs no action.
            lineItemClick
        }

    // The caller's modifier comes first in the chain, so any padding it adds sits outside the
    // surface background and outside the clickable area.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.surface)
            .clickable(onClick = clickAction)
            .semantics(mergeDescendants = true) {}
    ) {
        // This 16dp edge gap is matched by the closing spacer, so content is inset equally at both
        // ends.
        Spacer(modifier = Modifier.width(width = 16.dp))

        if (leadingIcon != null) {
            Image(
                painter = leadingIcon,
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                colorFilter = ColorFilter.tint(color = leadingIconColor)
            )

            // The 12dp gap is added only together with the icon, so a row without an icon starts
            // its text right at the 16dp inset.
            Spacer(modifier = Modifier.width(width = 12.dp))
        }

        // weight(1f) gives the text column all the width left over after the fixed-size trailing
        // parts. Long titles therefore wrap instead of pushing those parts off the row.
        Column(
            modifier = Modifier
                .padding(vertical = 12.dp)
                .weight(weight = 1f)
        ) {
            Text(
                text = title,
                color = titleColor,
                style = MaterialTheme.typography.body1
            )

            // The 4dp gap is inserted only with a subtitle, so a title-only row keeps just the
            // 12dp vertical padding.
            if (subtitle != null) {
                Spacer(modifier = Modifier.height(height = 4.dp))

                Text(
                    text = subtitle,
                    color = subtitleColor,
                    style = MaterialTheme.typography.body2
                )
            }
        }

        if (isNewItem) {
            Surface(
                modifier = Modifier.padding(start = 8.dp),
                shape = RoundedCornerShape(4.dp),
                color = MaterialTheme.colors.primary,
                content = { }
            )
        }

        if (valueText != null) {
            Text(
                text = valueText,
                modifier = Modifier.padding(start = 8.dp),
                color = valueColor,
                style = MaterialTheme.typography.subtitle1
            )
        }

        if (showInfoIcon) {
            Spacer(modifier = Modifier.width(8.dp))

            // The icon's own clickable takes the tap, so infoIconAction runs and the row's
            // clickAction does not. indication = null means the icon shows no ripple.
            Image(
                painter = painterResource(id = R.drawable.ic_info),
                contentDescription = stringResource(R.string.info_icon_content_description),
                modifier = Modifier
                    .size(24.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = infoIconAction
                    )
            )
        }

        // Either condition shows the icon. If the flag is set but no painter is given, the
        // library's default drawable is used. A supplied painter shows even when the flag is
        // false.
        if (trailingIconEnabled || trailingIcon != null) {
            Spacer(modifier = Modifier.width(8.dp))

            Image(
                painter = trailingIcon ?: painterResource(id = R.drawable.ic_trailing_default),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                colorFilter = ColorFilter.tint(color = trailingIconColor)
            )
        }

        if (switchEnabled) {
            // The Switch holds no state of its own. Tapping it or the row both call
            // onCheckedChange with the opposite value, for example false to true, so the caller
            // must update switchChecked for the change to stick.
            Switch(
                checked = switchChecked,
                onCheckedChange = onCheckedChange,
                modifier = Modifier
                    .padding(start = 16.dp)
                    .size(24.dp),
                colors = SwitchDefaults.colors(
                    checkedThumbColor = MaterialTheme.colors.primary,
                    uncheckedThumbColor = colorNine
                )
            )
        }

        Spacer(modifier = Modifier.width(width = 16.dp))
    }
}
