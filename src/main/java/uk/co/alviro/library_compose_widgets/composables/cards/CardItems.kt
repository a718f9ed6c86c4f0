/*
 * Renders a selectable card for one payment amount, with a radio button, the amount, a description
 * and a hint that expands only while the card is selected. A tap on either the card or the radio
 * button calls onSelected. The caller owns the selected state and must pass it back in before the
 * radio button and the expanded hint update. When showMoreInfo is set, the hint ends with a tagged
 * "learn more" line, and a tap on it calls onShowMoreInfo. Three previews show the selected,
 * unselected and disabled states.
 */
package uk.co.alviro.library_compose_widgets.composables.cards

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Card
import androidx.compose.material.ContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import resources.DirectDebitDefaults
import textformat.appendWithClickable
import uk.co.alviro.library_compose_widgets.theme.ComposableTheme
import uk.co.alviro.library_compose_widgets.theme.colorFifteen
import uk.co.alviro.library_compose_widgets.theme.colorTwentyTwo
import uk.co.alviro.library_compose_widgets.theme.themeFor

@Composable
fun SelectAmountCard(
    testTag: String = "SelectAmountCard",
    amount: String,
    description: String,
    hint: String,
    selected: Boolean = false,
    showMoreInfo: Boolean = false,
    onShowMoreInfo: () -> Unit,
    onSelected: () -> Unit,
    enabled: Boolean
) {
    // The hint gets a tappable "learn more" line when more info is available
    val mainDescBodyText = AnnotatedString(hint, SpanStyle()).let { text ->
        if (showMoreInfo) {
            // The tag passed here must match the tag looked up in the ClickableText onClick below.
            // If the two differ, taps on the appended line never reach onShowMoreInfo.
            text.appendWithClickable(
                "\n" + stringResource(DirectDebitDefaults.learnMore),
                "learn_more"
            )
        } else {
            // Without more info the hint has no tagged span, so a tap anywhere on it finds nothing
            // and does nothing.
            text
        }
    }
    // Clickable comes before padding, so the tap area includes the 16dp outer margin. When enabled
    // is false, the card ignores taps and the whole card, content included, is drawn at the
    // disabled alpha.
    Card(
        modifier = Modifier
            .clickable(enabled = enabled) { onSelected.invoke() }
            .padding(start = 16.dp, top = 16.dp, end = 16.dp)
            .alpha(if (enabled) ContentAlpha.high else ContentAlpha.disabled)
            .testTag("${testTag}_Card"),
        shape = RoundedCornerShape(20.dp),
        backgroundColor = Color.White
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The button calls onSelected itself because it handles its own taps. Without that
            // call, a tap on the button would not select the card. Neither path toggles: a second
            // tap on a selected card calls onSelected again.
            RadioButton(
                modifier = Modifier
                    .clip(CircleShape)
                    .testTag("${testTag}_RadioButton"),
                colors = RadioButtonDefaults.colors(selectedColor = colorFifteen),
                selected = selected,
                onClick = { onSelected.invoke() },
                enabled = enabled,
            )
            Column(
                modifier = Modifier
                    .padding(start = 8.dp)
            ) {
                Text(
                    modifier = Modifier
                        .testTag("${testTag}_Amount"),
                    text = amount,
                    color = Color.Black,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.body1
                )
                Spacer(modifier = Modifier.size(8.dp))
                Text(
                    modifier = Modifier
                        .testTag("${testTag}_Description"),
                    text = description,
                    color = Color.Black,
                    fontWeight = FontWeight.Medium,
                    style = MaterialTheme.typography.body2,
                )
                // Expansion follows selected alone, so an unselected card never shows the hint or
                // its learn more line, whatever showMoreInfo is.
                AnimatedVisibility(visible = selected) {
                    // onClick looks for annotations spanning exactly the tapped character offset.
                    // Only taps that land on the tagged learn more text call onShowMoreInfo; taps
                    // on the plain hint text are ignored.
                    ClickableText(
                        text = mainDescBodyText,
                        modifier = Modifier
                            .padding(top = 2.dp)
                            .testTag("${testTag}_Expanded_Description"),
                        style = MaterialTheme.typography.caption.copy(color = colorTwentyTwo),
                        onClick = { offset ->
                            mainDescBodyText.getStringAnnotations("learn_more", offset, offset).firstOrNull()
                                ?.let { onShowMoreInfo.invoke() }
                        }
                    )
                }
            }
        }
    }
}

/**
 * Selected and showMoreInfo are both true here, so this preview is the only one that shows the
 * expanded hint with its learn more line.
 */
@Preview
@Composable
fun SelectAmountCardSelectedPeview() {
    ComposableTheme(themeFor()) {
        SelectAmountCard(
            amount = "£60.00",
            description = "Minimum payment",
            hint = "This is the total amount we need you to pay this month.",
            selected = true,
            showMoreInfo = true,
            onShowMoreInfo = { },
            onSelected = { },
            enabled = true
        )
    }
}

/**
 * Unselected, so the hint stays collapsed and only the amount and description show.
 */
@Preview
@Composable
fun SelectAmountCardUnSelectedPeview() {
    ComposableTheme(themeFor()) {
        SelectAmountCard(
            amount = "£60.00",
            description = "Minimum payment",
            hint = "This is the total amount we need you to pay this month.",
            selected = false,
            showMoreInfo = false,
            onShowMoreInfo = { },
            onSelected = { },
            enabled = true
        )
    }
}

/**
 * Disabled, so the card and radio button are dimmed and ignore taps.
 */
@Preview
@Composable
fun SelectAmountCardDisabledPeview() {
    ComposableTheme(themeFor()) {
        SelectAmountCard(
            amount = "£60.00",
            description = "Minimum payment",
            hint = "This is the total amount we need you to pay this month.",
            selected = false,
            showMoreInfo = false,
            onShowMoreInfo = { },
            onSelected = { },
            enabled = false
        )
    }
}
