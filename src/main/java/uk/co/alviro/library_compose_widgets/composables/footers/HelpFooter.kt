/*
 * Draws a full-width, centred footer on the FAQ item background colour, with two white text lines
 * and an underlined FAQ link. Every string comes from a DirectDebitDefaults key passed through
 * StringResources.provide on each composition. Taps anywhere inside the column's padding reach the
 * caller's onClick, so the link text has no click handler of its own.
 */
package uk.co.alviro.library_compose_widgets.composables.footers

import StringResolver.StringResources
import StringResolver.color
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import resources.DirectDebitDefaults
import resources.FaqItem
import typography.Style10
import uk.co.alviro.library_compose_widgets.composables.text.display.StyleableAnnotatedText
import uk.co.alviro.library_compose_widgets.composables.text.display.StyleableText

/**
 * Help footer block with a heading, a help text and an underlined FAQ link. The whole block is
 * clickable; the link text replaces its semantics with a button role and a state description.
 */
@Composable
fun HelpFooter(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // The fixed English suffix is joined to the resolved heading, so a heading of "FAQs" gives
    // "FAQs link opens in a new tab". Only the heading part follows the active language.
    val stateDesc =
        "${StringResources.provide(DirectDebitDefaults.FAQ_HEADING)} link opens in a new tab"

    // The caller's modifier is outermost. The background is set before the padding, so the colour
    // also covers the padded area. Clickable comes last, so its hit area is the content inside the
    // 16dp side padding and the 24dp top and 36dp bottom padding.
    Column(
        modifier =
            modifier
                .semantics(mergeDescendants = false) {}
                .fillMaxWidth()
                .wrapContentHeight()
                .background(FaqItem.backgroundColor.color(), RectangleShape)
                .padding(horizontal = 16.dp)
                .padding(top = 24.dp, bottom = 36.dp)
                .clickable { onClick() },
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The heading is bold white Style10 with 8dp below it, separating it from the help text.
        StyleableText(
            text = StringResources.provide(DirectDebitDefaults.HELP_HEADING),
            modifier =
                Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(bottom = 8.dp),
            style =
                Style10.copy(
                    color = Color.White,
                    fontWeight = FontWeight.Bold,
                ),
        )
        // The help text uses the same style as the heading at normal weight.
        StyleableText(
            text = StringResources.provide(DirectDebitDefaults.HELP_TEXT),
            modifier =
                Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(bottom = 8.dp),
            style =
                Style10.copy(
                    color = Color.White,
                    fontWeight = FontWeight.Normal,
                ),
        )
        // The resolved FAQ heading is used both as the underlined text and as the test tag. Tests
        // that find the link by tag therefore depend on the string resolved for the active
        // language.
        StyleableAnnotatedText(
            text =
                AnnotatedString(
                    StringResources.provide(DirectDebitDefaults.FAQ_HEADING),
                    SpanStyle(
                        fontWeight = FontWeight.SemiBold,
                        textDecoration = TextDecoration.Underline,
                    ),
                ),
            modifier =
                Modifier
                    .testTag(StringResources.provide(DirectDebitDefaults.FAQ_HEADING))
                    .clearAndSetSemantics {
                        // Clearing the semantics removes the text itself from accessibility.
                        // Screen readers get only this button role and the state description
                        // below.
                        role = Role.Button
                        stateDescription = stateDesc
                    }
                    .align(Alignment.CenterHorizontally),
            style =
                Style10.copy(
                    color = Color.White,
                    fontWeight = FontWeight.Normal,
                ),
        )
    }
}

/**
 * The preview passes a no-op click handler, so tapping it does nothing.
 */
@Preview(showBackground = true)
@Composable
fun HelpFooterPreview() {
    HelpFooter(onClick = {})
}
