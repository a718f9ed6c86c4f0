/*
 * Shows a label and value side by side on one line, and switches to a stacked layout when the
 * value cannot fit. The composable starts in row mode. The value Text's layout callback reports
 * any width overflow and flips a remembered flag, which recomposes the content as a column with
 * the label (and optional icon) above the full value. The preview functions render short and long
 * combinations of label and value.
 */
package uk.co.alviro.library_compose_widgets.composables.other

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import uk.co.alviro.library_compose_widgets.R as BrandRR

/**
 * Every call starts in row mode. Nothing sets the flag back to true, so once stacked, this call
 * site stays stacked even if the value later gets shorter.
 */
@Composable
fun TextThatFits(
    label: String,
    value: String,
    labelStyle: TextStyle = MaterialTheme.typography.body2,
    valueStyle: TextStyle = MaterialTheme.typography.body2,
    labelModifier: Modifier = Modifier,
    valueModifier: Modifier = Modifier,
    containerModifier: Modifier = Modifier,
    @DrawableRes iconLabel: Int? = null,
    iconLabelModifier: Modifier = Modifier
) {
    // Starts as a single row; switches to a stacked layout once the value overflows its width.
    var isValueShort by remember { mutableStateOf(true) }

    if (isValueShort) {
        Row(
            modifier = containerModifier
                .testTag("row view"),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The label has no weight, so the Row measures it first. With maxLines = 1, a long
            // label can take most of the width before the value is measured.
            Text(
                text = label,
                modifier = labelModifier
                    .testTag("row $label"),
                maxLines = 1,
                style = labelStyle.copy(textAlign = TextAlign.Start)
            )

            iconLabel?.let {
                Image(
                    painter = painterResource(it),
                    contentDescription = "$label info icon",
                    modifier = iconLabelModifier
                        .testTag("row icon $label")
                        .padding(4.dp)
                )
            }

            // weight(1f) gives the value only the width left after the label and icon. With
            // maxLines = 1, a value longer than that space overflows instead of wrapping, and the
            // callback detects exactly that.
            Text(
                text = value,
                modifier = valueModifier
                    .weight(1f)
                    .testTag("row $value"),
                maxLines = 1,
                style = valueStyle.copy(textAlign = TextAlign.End),
                onTextLayout = {
                    if (it.didOverflowWidth) {
                        // Writing state from onTextLayout triggers a recomposition into the Column
                        // branch, so the row is laid out once before the switch.
                        isValueShort = false
                    }
                }
            )
        }
    } else {
        // In stacked mode neither Text sets maxLines, so the label and the value may each wrap
        // over several lines.
        Column(
            modifier = containerModifier
                .testTag("stack view"),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = label,
                    modifier = labelModifier
                        .testTag("stack $label"),
                    style = labelStyle.copy(textAlign = TextAlign.Start)
                )

                iconLabel?.let {
                    // The icon keeps the "row icon" test tag in both layouts, so tests find it by
                    // the same tag in either mode.
                    Image(
                        painter = painterResource(it),
                        contentDescription = "$label info icon",
                        modifier = iconLabelModifier
                            .testTag("row icon $label")
                            .padding(4.dp)
                    )
                }
            }

            // Here the value has no weight and is aligned to the start, so it sits under the label
            // at its own width.
            Text(
                text = value,
                modifier = valueModifier
                    .testTag("stack $value"),
                style = valueStyle.copy(textAlign = TextAlign.Start)
            )
        }
    }
}

@Preview
@Composable
fun FullPreviewSmallKeyValue() {
    // This short pair fits on one line, so it stays in row mode.
    TextThatFits(
        label = "Monthly Instalment Payment",
        value = "£29.16"
    )
}

@Preview
@Composable
fun FullPreviewSmallKeyValueWithIcon() {
    TextThatFits(
        label = "Monthly Instalment Payment",
        value = "£29.16",
        iconLabel = BrandRR.drawable.info_icon
    )
}

@Preview
@Composable
fun FullPreviewLargeValue() {
    // This long value overflows its weighted slot, so the layout switches to stacked.
    TextThatFits(
        label = "Monthly Instalment Payment",
        value = "Lorem Ipsum is simply dummy text of the printing and typesetting industry.",
        iconLabel = BrandRR.drawable.info_icon
    )
}

@Preview
@Composable
fun FullPreviewLargeKey() {
    // This long label can leave too little width for even the short value, which then overflows
    // and causes the stacked layout.
    TextThatFits(
        label = "Lorem Ipsum is simply dummy text of the printing and typesetting industry.",
        value = "£29.16",
        iconLabel = BrandRR.drawable.info_icon
    )
}
