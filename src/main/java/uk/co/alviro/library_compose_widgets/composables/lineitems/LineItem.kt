/*
 * Defines reusable list-row composables: a minimal row with text and a switch, plus two wrappers,
 * a titled SwitchLineItem overload and LineItem, which pass their arguments on to
 * UniversalLineItem. The wrappers differ mainly in what they forward: the switch overload always
 * turns the switch on and passes no row click, while LineItem forwards a modifier, a click
 * handler, trailing-icon and value options. File-level private colours supply shared defaults for
 * icons and value text. The four previews render fixed combinations of these options, with and
 * without subtitles, so each layout variant can be checked in the IDE.
 */
package uk.co.alviro.library_compose_widgets.composables.lineitems

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import resources.IconDrawables
import uk.co.alviro.library_compose_widgets.theme.iconColor
import uk.co.alviro.library_compose_widgets.theme.secondaryTextColor

/**
 * Minimal switch row that does not go through UniversalLineItem. The switch shows exactly the
 * passed checked value, so the caller must hold that state and flip it inside onCheckedListener.
 * With the default empty listener, taps call nothing and the shown state never changes.
 */
@Composable
fun SwitchLineItem(
    checked: Boolean,
    onCheckedListener: () -> Unit = {},
    textContent: String,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1f gives the text all width left after the switch is measured, which keeps the
        // switch at the row's end however long the text is.
        Text(text = textContent, modifier = Modifier.weight(1f))
        // The new Boolean from the switch is dropped; the listener takes no argument, so the
        // caller derives the next value itself, usually as !checked.
        Switch(checked = checked, onCheckedChange = { onCheckedListener() })
    }
}


/**
 * Top-level vals are evaluated once when the file's class is initialised, not on each composition.
 * Every row that keeps the default therefore shares this one colour value.
 */
private val defaultLeadingIconColor = iconColor()

/**
 * Default for LineItem's trailingIconColor; computed once, in the same way as the leading default.
 */
private val defaultTrailingIconColor = iconColor()

/**
 * Used only as LineItem's valueColor default. subtitleColor instead calls secondaryTextColor()
 * afresh on each call, so these two defaults are obtained differently.
 */
private val defaultValueColor = secondaryTextColor()

/**
 * Titled switch row, told apart from the first overload by its parameter names: call sites that
 * pass title and onCheckedChange resolve here. It takes no modifier and gives no row click.
 */
@Suppress("LongParameterList")
@Composable
fun SwitchLineItem(
    title: String,
    titleColor: Color = MaterialTheme.colors.onSurface,
    subtitle: String? = null,
    subtitleColor: Color = secondaryTextColor(),
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    leadingIcon: Painter? = null,
    leadingIconColor: Color = defaultLeadingIconColor,
    infoEnabled: Boolean = false,
    infoAction: (() -> Unit)? = {},
    isNewItem: Boolean = false,
) {
    // switchEnabled is always true here, and checked and onCheckedChange pass through unchanged,
    // so the caller again owns the checked state. The named arguments it omits, such as the
    // trailing-icon and value options, take whatever defaults UniversalLineItem declares.
    UniversalLineItem(
        leadingIcon = leadingIcon,
        leadingIconColor = leadingIconColor,
        title = title,
        titleColor = titleColor,
        subtitle = subtitle,
        subtitleColor = subtitleColor,
        isNewItem = isNewItem,
        showInfoIcon = infoEnabled,
        infoIconAction = infoAction ?: {},
        switchEnabled = true,
        switchChecked = checked,
        onCheckedChange = onCheckedChange,
    )
}

/**
 * Clickable row variant and the only wrapper that forwards a Modifier. defaultTrailing and
 * trailingIcon are separate inputs: the flag goes to trailingIconEnabled and the painter goes to
 * trailingIcon. The previews set one or the other, and what happens when both are set is up to
 * UniversalLineItem.
 */
@Composable
@SuppressWarnings("LongMethod")
fun LineItem(
    modifier: Modifier = Modifier,
    title: String,
    titleColor: Color = MaterialTheme.colors.onSurface,
    subtitle: String? = null,
    subtitleColor: Color = secondaryTextColor(),
    onClick: () -> Unit,
    leadingIcon: Painter? = null,
    leadingIconColor: Color = defaultLeadingIconColor,
    defaultTrailing: Boolean = false,
    trailingIcon: Painter? = null,
    trailingIconColor: Color = defaultTrailingIconColor,
    infoEnabled: Boolean = false,
    infoAction: (() -> Unit)? = {},
    valueText: String? = null,
    valueColor: Color = defaultValueColor,
    isNewItem: Boolean = false
) {
    // No switch arguments are passed, so UniversalLineItem's own switch defaults apply; onClick
    // becomes lineItemClick for the whole row.
    UniversalLineItem(
        modifier = modifier,
        lineItemClick = onClick,
        leadingIcon = leadingIcon,
        leadingIconColor = leadingIconColor,
        title = title,
        titleColor = titleColor,
        subtitle = subtitle,
        subtitleColor = subtitleColor,
        isNewItem = isNewItem,
        valueText = valueText,
        valueColor = valueColor,
        showInfoIcon = infoEnabled,
        infoIconAction = infoAction ?: {},
        trailingIconEnabled = defaultTrailing,
        trailingIcon = trailingIcon,
        trailingIconColor = trailingIconColor
    )
}

/**
 * Two-line LineItem variants, each with a subtitle. Each row adds one option or a pair of options,
 * so the previews can be compared side by side.
 */
@Preview
@Composable
fun DoubleLineItemPreview() {
    // painterResource must run inside composition, so both painters are resolved once at the top
    // of the preview and reused by every row.
    val trailingIcon = painterResource(id = IconDrawables.nd_icon_content_email_fill)
    val leadingIcon = painterResource(id = IconDrawables.nd_icon_content_security)
    Column {
        LineItem(
            title = "Some Text",
            subtitle = "Some Subtitle",
            onClick = {}
        )
        LineItem(
            title = "Some Text",
            subtitle = "Some Subtitle",
            onClick = {},
            defaultTrailing = true
        )
        LineItem(
            title = "Some Text",
            subtitle = "Some Subtitle",
            onClick = {},
            trailingIcon = trailingIcon
        )
        LineItem(
            title = "Some Text",
            subtitle = "Some Subtitle",
            onClick = {},
            trailingIcon = trailingIcon,
            trailingIconColor = Color.Magenta
        )
        LineItem(
            title = "Some Text",
            subtitle = "Some Subtitle",
            onClick = {},
            leadingIcon = leadingIcon
        )
        LineItem(
            title = "Some Text",
            subtitle = "Some Subtitle",
            onClick = {},
            leadingIcon = leadingIcon,
            defaultTrailing = true
        )
        LineItem(
            title = "Some Text",
            subtitle = "Some Subtitle",
            onClick = {},
            leadingIcon = leadingIcon,
            leadingIconColor = Color.Gray
        )
        LineItem(
            title = "Some Text",
            subtitle = "Some Subtitle",
            onClick = {},
            leadingIcon = leadingIcon,
            leadingIconColor = Color.Green,
            trailingIcon = trailingIcon,
            trailingIconColor = Color.Blue
        )
        // Shows the info icon together with the default trailing icon, the case where both
        // end-side elements are requested.
        LineItem(
            title = "Some Text",
            subtitle = "Some Subtitle",
            onClick = {},
            defaultTrailing = true,
            infoEnabled = true,
            infoAction = {}
        )
        LineItem(
            title = "Some Text",
            subtitle = "Some Subtitle",
            onClick = {},
            valueText = "Value"
        )
        LineItem(
            title = "Some Text",
            subtitle = "Some Subtitle",
            onClick = {},
            valueText = "Value",
            valueColor = Color.Magenta
        )
        LineItem(
            title = "Some Text",
            subtitle = "Some Subtitle",
            onClick = {},
            infoEnabled = true,
            infoAction = {},
            valueText = "Value",
            valueColor = Color.Green
        )
        // Combines leading icon, default trailing icon, info icon and a coloured value in one row,
        // the most crowded two-line case.
        LineItem(
            title = "Some Text",
            subtitle = "Some Subtitle",
            onClick = {},
            leadingIcon = leadingIcon,
            defaultTrailing = true,
            infoEnabled = true,
            infoAction = {},
            valueText = "Value",
            valueColor = Color.Blue
        )
    }
}

/**
 * Mirrors DoubleLineItemPreview without subtitles, so single-line heights and alignment can be
 * checked against the two-line versions.
 */
@Preview
@Composable
fun SingleLineItemPreview() {
    val trailingIcon = painterResource(id = IconDrawables.nd_icon_content_email_fill)
    val leadingIcon = painterResource(id = IconDrawables.nd_icon_content_security)
    Column {
        LineItem(
            title = "Some Text",
            onClick = {}
        )
        LineItem(
            title = "Some Text",
            onClick = {},
            defaultTrailing = true
        )
        LineItem(
            title = "Some Text",
            onClick = {},
            trailingIcon = trailingIcon
        )
        LineItem(
            title = "Some Text",
            onClick = {},
            trailingIcon = trailingIcon,
            trailingIconColor = Color.Magenta
        )
        LineItem(
            title = "Some Text",
            onClick = {},
            leadingIcon = leadingIcon
        )
        LineItem(
            title = "Some Text",
            onClick = {},
            leadingIcon = leadingIcon,
            defaultTrailing = true
        )
        LineItem(
            title = "Some Text",
            onClick = {},
            leadingIcon = leadingIcon,
            leadingIconColor = Color.Gray
        )
        LineItem(
            title = "Some Text",
            onClick = {},
            leadingIcon = leadingIcon,
            leadingIconColor = Color.Green,
            trailingIcon = trailingIcon,
            trailingIconColor = Color.Blue
        )
        LineItem(
            title = "Some Text",
            onClick = {},
            defaultTrailing = true,
            infoEnabled = true,
            infoAction = {}
        )
        LineItem(
            title = "Some Text",
            onClick = {},
            valueText = "Value"
        )
        LineItem(
            title = "Some Text",
            onClick = {},
            valueText = "Value",
            valueColor = Color.Magenta
        )
        LineItem(
            title = "Some Text",
            onClick = {},
            infoEnabled = true,
            infoAction = {},
            valueText = "Value",
            valueColor = Color.Green
        )
        LineItem(
            title = "Some Text",
            onClick = {},
            defaultTrailing = true,
            infoEnabled = true,
            infoAction = {},
            valueText = "Value",
            valueColor = Color.Blue
        )
        // The only LineItem preview with isNewItem set, paired with the default trailing icon.
        LineItem(
            title = "Some New Item",
            onClick = {},
            defaultTrailing = true,
            isNewItem = true
        )
    }
}

/**
 * Titled SwitchLineItem overload with subtitles, covering both checked states. Every
 * onCheckedChange is empty, so the switches stay where they are drawn.
 */
@Preview
@Composable
fun SwitchDoubleLineItemPreview() {
    val leadingIcon =
        painterResource(id = IconDrawables.nd_icon_content_security)
    Column {
        SwitchLineItem(
            title = "Some Text",
            subtitle = "Some Subtitle",
            checked = true,
            onCheckedChange = {},
        )
        SwitchLineItem(
            title = "Some Text",
            subtitle = "Some Subtitle",
            checked = false,
            onCheckedChange = {},
        )
        SwitchLineItem(
            title = "Some Text",
            subtitle = "Some Subtitle",
            checked = true,
            onCheckedChange = {},
            leadingIcon = leadingIcon,
        )
        SwitchLineItem(
            title = "Some Text",
            subtitle = "Some Subtitle",
            checked = true,
            onCheckedChange = {},
            leadingIcon = leadingIcon,
            leadingIconColor = Color.Gray
        )
        // Unchecked switch with a green leading icon and the info icon, the fullest switch-row
        // combination.
        SwitchLineItem(
            title = "Some Text",
            subtitle = "Some Subtitle",
            checked = false,
            onCheckedChange = {},
            leadingIcon = leadingIcon,
            leadingIconColor = Color.Green,
            infoEnabled = true,
            infoAction = { /** do nothing */ },
        )
    }
}

/**
 * Single-line switch rows, matching the two-line switch preview case for case.
 */
@Preview
@Composable
fun SwitchSingleLineItemPreview() {
    val leadingIcon =
        painterResource(id = IconDrawables.nd_icon_content_security)
    Column {
        SwitchLineItem(
            title = "Some Text",
            checked = true,
            onCheckedChange = {},
        )
        SwitchLineItem(
            title = "Some Text",
            checked = false,
            onCheckedChange = {},
        )
        SwitchLineItem(
            title = "Some Text",
            checked = true,
            onCheckedChange = {},
            leadingIcon = leadingIcon,
        )
        SwitchLineItem(
            title = "Some Text",
            checked = true,
            onCheckedChange = {},
            leadingIcon = leadingIcon,
            leadingIconColor = Color.Gray
        )
        SwitchLineItem(
            title = "Some Text",
            checked = false,
            onCheckedChange = {},
            leadingIcon = leadingIcon,
            leadingIconColor = Color.Green,
            infoEnabled = true,
            infoAction = { /** do nothing */ },
        )
        // The only switch preview with isNewItem set, shown unchecked without icons.
        SwitchLineItem(
            title = "Some New Item",
            checked = false,
            onCheckedChange = {},
            isNewItem = true
        )
    }
}
