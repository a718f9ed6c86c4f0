/*
 * Draws a white rounded card with a bold title over a subtitle capped at two lines, and can
 * overlay a close icon in its top-right corner, followed by previews that try the layout with
 * short, long, empty and multi-line text. Both nullable callbacks decide what appears. A null
 * onClick leaves the card unclickable, and a null onDismiss removes the close icon altogether. The
 * caller supplies only the outer modifier and the test tag. Shape, background, padding and text
 * styles are all fixed inside the function.
 */
package uk.co.alviro.creditcard.accountsummary.composables

import android.annotation.SuppressLint
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import resources.R
import uk.co.alviro.library_compose_widgets.theme.ComposableTheme
import uk.co.alviro.library_compose_widgets.theme.colorTwentyThree
import uk.co.alviro.library_compose_widgets.theme.themeFor
import androidx.compose.foundation.shape.RoundedCornerShape

/**
 * TextBanner created to be used on the Account Summary screen. The
 * content is a column that has Title and the Subtitle under it.
 *
 * [title] The heading of the banner
 * [subTitle] The subtitle of the banner.
 * [onClick] The action to run on click
 * [onDismiss] The close icon click action
 * [testTag] ui test matcher tag for the composable.
 * [modifier] The Compose modifier to be applied to the layout.
 */
@SuppressLint("ModifierParameter")
@Composable
public fun AccountSummaryBanner(
    title: String,
    subTitle: String,
    onClick: (() -> Unit)? = null,
    onDismiss: (() -> Unit)? = null,
    testTag: String,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first, so any padding or size it sets sits outside the click
    // area and the test tag. When onClick is null, clickable is disabled, so there is no ripple
    // and no click handling. The safe call inside the lambda is still needed because it captures
    // the nullable parameter. RoundedCornerShape(10) takes a percentage, so a 100dp-tall card gets
    // 10dp corners.
    Card(
        modifier
            .clickable(enabled = onClick != null, onClick = { onClick?.invoke() })
            .testTag(testTag),
        RoundedCornerShape(10),
        Color.White,
    ) {
        // A Box is used so the close icon can overlap the text row instead of taking its own space
        // in it. The 16dp padding insets both from the card edge.
        Box(modifier = Modifier.padding(16.dp)) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.CenterStart),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The 16dp end padding keeps the text short of the right edge, clearing the 15dp
                // close icon drawn over that corner. It applies even when no icon is shown.
                Column(
                    modifier = Modifier.padding(end = 16.dp),
                ) {
                    // The title sets no maxLines, so a long title wraps onto as many lines as it
                    // needs and pushes the card taller.
                    Text(
                        text = title,
                        modifier = Modifier.padding(bottom = 4.dp),
                        style = MaterialTheme.typography.subtitle1
                            .copy(fontWeight = FontWeight.Bold),
                    )

                    // The subtitle stops after two lines and ends with an ellipsis, whatever its
                    // length or embedded line breaks.
                    Text(
                        text = subTitle,
                        color = colorTwentyThree,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = MaterialTheme.typography.body2,
                    )
                }
            }

            // The icon is composed only when onDismiss is non-null, and `it` is that callback. Its
            // clickable works apart from the card's, so tapping the icon runs onDismiss rather
            // than onClick.
            onDismiss?.let {
                // At 15 by 15dp and aligned TopEnd inside the padded Box, the icon sits 16dp in
                // from the card's top and right edges.
                Image(
                    painter = painterResource(id = R.drawable.ic_close),
                    contentDescription = stringResource(id = R.string.close_description),
                    modifier = Modifier
                        .size(15.dp, 15.dp)
                        .align(Alignment.TopEnd)
                        .clickable(onClick = { it.invoke() }),
                )
            }
        }
    }
}

/**
 * Shows the default case: short-ish text, both callbacks set, so the card is clickable and shows
 * the close icon.
 */
@Preview
@Composable
fun AccountSummaryBannerPreview() {
    ComposableTheme(themeFor()) {
        AccountSummaryBanner(
            title = "To stop interest adding up, clear your balance",
            subTitle = "Because new interest starts accruing from the last day of the month â€“ so, pay off what you spent by this date to free your future self.",
            onClick = {},
            onDismiss = {},
            testTag = "banner_default",
        )
    }
}

/**
 * With onDismiss left out, no close icon is drawn, but the text still stops 16dp short of the
 * right edge.
 */
@Preview
@Composable
fun AccountSummaryBannerNoDismissPreview() {
    ComposableTheme(themeFor()) {
        AccountSummaryBanner(
            title = "To stop interest adding up, clear your balance",
            subTitle = "Because new interest starts accruing from the last day of the month â€“ so, pay off what you spent by this date to free your future self.",
            onClick = {},
            testTag = "banner_default",
        )
    }
}

/**
 * Pairs an empty subtitle with a long title, showing the title wrapping freely above the empty
 * subtitle Text.
 */
@Preview
@Composable
fun AccountSummaryBannerNoSubtitlePreview() {
    ComposableTheme(themeFor()) {
        AccountSummaryBanner(
            title = "To stop interest adding up, clear your balance with 64813.12 units per second and we need more sleep within 10000.32 seconds",
            subTitle = "",
            onClick = {},
            onDismiss = {},
            testTag = "banner_with_long_title",
        )
    }
}

/**
 * Leaves out both callbacks, so the card ignores clicks and shows no icon.
 */
@Preview
@Composable
fun AccountSummaryBannerNoSubtitleNoDismissPreview() {
    ComposableTheme(themeFor()) {
        AccountSummaryBanner(
            title = "To stop interest adding up, clear your balance with 64813.12 units per second and we need more sleep within 10000.32 seconds",
            subTitle = "",
            testTag = "banner_with_long_title",
        )
    }
}

/**
 * Pairs a long title with a long subtitle; the subtitle is cut to two lines while the title wraps
 * fully.
 */
@Preview
@Composable
fun AccountSummaryBannerLongTitlePreview() {
    ComposableTheme(themeFor()) {
        AccountSummaryBanner(
            title = "To stop interest adding up, clear your balance with 64813.12 units per second and we need more sleep within 10000.32 seconds",
            onClick = {},
            onDismiss = {},
            subTitle = "Because new interest starts accruing from the last day of the month â€“ so, pay off what you spent by this date to free your future self.",
            testTag = "banner_with_long_title",
        )
    }
}

/**
 * Uses the same text and callbacks as the long-title preview but under its own test tag.
 */
@Preview
@Composable
fun AccountSummaryBannerLongEverythingPreview() {
    ComposableTheme(themeFor()) {
        AccountSummaryBanner(
            title = "To stop interest adding up, clear your balance with 64813.12 units per second and we need more sleep within 10000.32 seconds",
            subTitle = "Because new interest starts accruing from the last day of the month â€“ so, pay off what you spent by this date to free your future self.",
            onClick = {},
            onDismiss = {},
            testTag = "banner_with_long_text",
        )
    }
}

/**
 * trimMargin strips each line up to and including its leading '|', leaving real line breaks in the
 * subtitle. It is still cut to two lines with an ellipsis. No callbacks are passed.
 */
@Preview
@Composable
fun AccountSummaryBannerLongEverythingAllLinesPreview() {
    ComposableTheme(themeFor()) {
        AccountSummaryBanner(
            title = "To stop interest adding up, clear your balance with 64813.12 units per second and we need more sleep within 10000.32 seconds ðŸ˜œ",
            subTitle = """Because new interest starts accruing from the last day of the month â€“ so, pay off 
            |                    what you spent by this date to free your future self. with lots of new lines and such in 
            |                    it like the amount of drugs people in Amsterdam take on a Friday night.  
            |                    And for all these good people, we need more coffee and sleep, it all is dependent on 
            |                    Amazons.""".trimMargin(),
            testTag = "banner_with_long_text",
        )
    }
}
