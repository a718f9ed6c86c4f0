package uk.co.alviro.library_compose_widgets.composables.lineitems

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import uk.co.alviro.library_compose_widgets.R

/**
 * Stateless: the caller owns `checked` and must flip it inside `onCheckedListener`. With the
 * default no-op listener the switch never changes position.
 */
@Composable
fun SwitchLineItem(
    checked: Boolean,
    onCheckedListener: () -> Unit = {},
    textContent: String,
) {
    // Full width lets the weighted text push the Switch to the trailing edge.
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A weight of 1f gives the text all width left after the Switch is measured. Long text
        // then wraps instead of squeezing or pushing out the Switch.
        Text(text = textContent, modifier = Modifier.weight(1f))
        // The new Boolean from the Switch is dropped, so the listener only signals a tap. Because
        // the lambda is never null, the Switch is always interactive.
        Switch(checked = checked, onCheckedChange = { onCheckedListener() })
    }
}

@Preview(showBackground = true)
@Composable
private fun SingleLineItemPreview() {
    Column {
        SingleLineItem(
            title = "Title Text",
            subtitle = "Subtitle text",
            icon = R.drawable.ic_card_fill,
            contentDescription = "Icon test content description",
            action = {},
            ctaContent = "Text",
            ctaContentDescription = "CTA content description",
            dividerVisible = true,
        )
        SingleLineItem(
            title = "Title Text",
            subtitle = "Subtitle text",
            icon = R.drawable.ic_card_fill,
            contentDescription = "Icon test content description",
            action = {},
            ctaContent = "Text",
            ctaContentDescription = "CTA content description",
            dividerVisible = true,
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun SwitchDoubleLineItemPreview() {
    Column {
        SwitchDoubleLineItem(
            textContent = "Text",
            firstDetailText = "Detail text",
            secondDetailText = "Detail text 2",
            checked = true,
            onCheckedListener = {},
        )
        SwitchDoubleLineItem(
            textContent = "Text",
            firstDetailText = "Detail text",
            secondDetailText = "Detail text 2",
            checked = true,
            onCheckedListener = {},
        )
        SwitchDoubleLineItem(
            textContent = "Text",
            firstDetailText = "Detail text",
            secondDetailText = "Detail text 2",
            checked = true,
            onCheckedListener = {},
        )
        SwitchDoubleLineItem(
            textContent = "Text",
            firstDetailText = "Detail text",
            secondDetailText = "Detail text 2",
            checked = true,
            onCheckedListener = {},
        )
        // The detail texts are left out here to preview that variant with its default detail
        // values.
        SwitchDoubleLineItem(
            textContent = "Text",
            checked = false,
            onCheckedListener = {},
        )
        SwitchLineItem(
            textContent = "Text",
            checked = false,
            onCheckedListener = {},
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun SwitchSingleLineItemPreview() {
    Column {
        SwitchSingleLineItem(
            textContent = "Text",
            checked = true,
            onCheckedListener = {},
        )
        SwitchSingleLineItem(
            textContent = "Text",
            checked = true,
            onCheckedListener = {},
        )
        SwitchSingleLineItem(
            textContent = "Text",
            checked = true,
            onCheckedListener = {},
        )
        SwitchSingleLineItem(
            textContent = "Text",
            checked = true,
            onCheckedListener = {},
        )
        // Long text checks how wrapping text sits beside the switch.
        SwitchSingleLineItem(
            textContent = "This is long text with long switch area",
            checked = false,
            onCheckedListener = {},
        )
        // Same text in both composables so their layouts can be compared side by side.
        SwitchLineItem(
            checked = false,
            onCheckedListener = {},
            textContent = "This is longer text"
        )
        SwitchSingleLineItem(
            checked = false,
            onCheckedListener = {},
            textContent = "This is longer text"
        )
    }
}
