/*
 * Draws the clickable header row of a collapsible card: a bold centred title beside an icon that
 * shows the current state. It holds no state of its own. The caller passes the collapsed flag and
 * the click handler and must flip its own state for the icon to change. The font size also decides
 * the title's top padding. Two previews show the row in each state with the default size.
 */
package uk.co.alviro.creditcard.carbon_calculator.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import resources.Drawables
import resources.Strings
import uk.co.alviro.library_compose_widgets.theme.ComposableTheme
import uk.co.alviro.library_compose_widgets.theme.themeFor

@Composable
fun CollapsibleTitle(
    title: String,
    isCollapsed: Boolean,
    onClick: () -> Unit,
    fontSize: TextUnit = 24.sp,
) {
    // The whole full-width row is the click target, not just the icon, so tapping the title also
    // toggles.
    Row(
        modifier = Modifier
            .clickable(onClick = onClick)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center,
    ) {
        // The text is the only weighted child, so with fill true it takes all the width the
        // unweighted icon leaves; the 2f value has no effect on its own here. The size test is
        // exact equality: 24.sp gives an 8dp top gap, while 20.sp or 28.sp gives 16dp.
        Text(
            title,
            modifier = Modifier.weight(2f, true).padding(
                // The default title size gets a smaller top gap
                top = if (fontSize == 24.sp) 8.dp else 16.dp,
                end = 0.dp,
            ),
            color = Color.Black,
            fontSize = fontSize,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
        )

        // The icon's 20dp top and bottom padding makes the row at least the icon's height plus
        // 40dp tall.
        Icon(
            painter = painterResource(
                if (isCollapsed) Drawables.collapsedIcon else Drawables.expandedIcon,
            ),
            modifier = Modifier.padding(
                top = 20.dp,
                end = 18.dp,
                bottom = 20.dp,
                start = 18.dp,
            ),
            contentDescription = stringResource(Strings.toggleIconDescription),
        )
    }
}

/**
 * With no fontSize passed, the default 24.sp applies, so this preview shows the 8dp top gap and
 * the collapsed icon.
 */
@Composable
@Preview
fun CollapsedTitlePreview() {
    ComposableTheme(themeFor()) {
        val title = stringResource(Strings.previewCardTitle)

        CollapsibleTitle(
            title = title,
            isCollapsed = true,
            onClick = {},
        )
    }
}

/**
 * Same as the collapsed preview but with isCollapsed false, so only the drawable changes.
 */
@Composable
@Preview
fun ExpandedTitlePreview() {
    ComposableTheme(themeFor()) {
        val title = stringResource(Strings.previewCardTitle)

        CollapsibleTitle(
            title = title,
            isCollapsed = false,
            onClick = {},
        )
    }
}
