/*
 * Shows a card whose title row toggles a list of FAQ items in and out of view with an animation.
 * The collapsed flag lives only in this composable's remembered state. The title row gets the flag
 * for its icon and a lambda that flips it. Each recomposition then shows or hides the content and
 * decides whether to draw a closing divider. Two previews render the same three-item sample card,
 * one starting collapsed and one expanded.
 */
package uk.co.alviro.creditcard.carbon_calculator.composables

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import resources.Colors
import resources.Strings
import uk.co.alviro.library_compose_widgets.theme.ComposableTheme
import uk.co.alviro.library_compose_widgets.theme.themeFor

@Composable
fun CollapsibleCard(
    card: Card,
    initiallyCollapsed: Boolean,
    titleSize: TextUnit = 24.sp,
) {
    // With no keys, remember reads initiallyCollapsed only on first composition; later changes to
    // that argument do not reset the current state.
    var isCollapsed by remember { mutableStateOf(initiallyCollapsed) }

    Column(modifier = Modifier.padding(top = 0.dp, bottom = 24.dp)) {
        // The lambda flips the local state, which recomposes this card, so the title icon and the
        // content visibility always change together.
        CollapsibleTitle(
            card.title,
            isCollapsed,
            { isCollapsed = !isCollapsed },
            titleSize,
        )

        AnimatedVisibility(visible = !isCollapsed) {
            CarbonFaqContent(card.faqItems)
        }

        // The divider shows whenever the card is collapsed, or when it is expanded and the last
        // item has no footer. Short-circuiting means last() is only evaluated while expanded, and
        // then faqItems must be non-empty.
        if (isCollapsed || card.faqItems.last().footer == null) {
            Divider(
                modifier = Modifier.padding(start = 0.dp, top = 24.dp, end = 0.dp, bottom = 0.dp),
                color = colorResource(Colors.dividerColor),
                thickness = 1.dp,
            )
        }
    }
}

/**
 * Preview in the collapsed state: only the title and the divider render.
 */
@Composable
@Preview(showBackground = true)
fun CollapsedCardPreview() {
    val faqItems = listOf(
        FaqItem(stringResource(Strings.previewItemOne), false),
        FaqItem(stringResource(Strings.previewItemTwo), true),
        FaqItem(stringResource(Strings.previewItemThree), true),
    )

    val card = Card(stringResource(Strings.previewCardTitle), faqItems)

    ComposableTheme(themeFor()) {
        CollapsibleCard(card = card, initiallyCollapsed = true)
    }
}

/**
 * Preview starting expanded with the same sample items, so the content and the footer-dependent
 * divider are visible.
 */
@Composable
@Preview(showBackground = true)
fun ExpandedCardPreview() {
    val faqItems = listOf(
        FaqItem(stringResource(Strings.previewItemOne), false),
        FaqItem(stringResource(Strings.previewItemTwo), true),
        FaqItem(stringResource(Strings.previewItemThree), true),
    )

    val card = Card(stringResource(Strings.previewCardTitle), faqItems)

    ComposableTheme(themeFor()) {
        CollapsibleCard(card = card, initiallyCollapsed = false)
    }
}
