/*
 * Draws one row that pairs a label with a bold, end-aligned value, and gives two previews of it.
 * The label gets twice the width of the value, so long strings wrap within their own share. The
 * row's semantics are replaced as one node, so accessibility reads one description, not the two
 * texts.
 */
package uk.co.alviro.library_compose_widgets.composables.lineitems

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import uk.co.alviro.library_compose_widgets.theme.ComposableTheme
import uk.co.alviro.library_compose_widgets.theme.themeFor

@Composable
fun LineItemBoldValue(
    label: String,
    value: String,
    lineItemContentDescription: String? = null
) {
    // Padding comes before background, so the white fill sits inside the 16dp padding. The test
    // tag is the label, so rows with equal labels share a tag.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth()
            .background(color = Color.White)
            .testTag(label)
            .clearAndSetSemantics {
                // The children's text semantics are cleared, so when lineItemContentDescription is
                // null the row has no spoken text at all.
                lineItemContentDescription?.let { contentDescription = it }
            }
    ) {
        // With 300dp of row width left after padding, the 2f and 1f weights give the label 200dp
        // and the value 100dp.
        Text(
            text = label,
            style = MaterialTheme.typography.body1,
            modifier = Modifier.weight(2f)
        )
        Text(
            text = value,
            style = MaterialTheme.typography.body1.copy(fontWeight = FontWeight.Bold, textAlign = TextAlign.End),
            modifier = Modifier.weight(1f)
        )
    }
}

@Composable
@Preview
@Suppress("UnusedPrivateMember", "UnusedPrivateProperty")
fun LineItemBoldValuePreview() {
    ComposableTheme(themeFor()) {
        LineItemBoldValue("Claim A", "$1000")
    }
}

@Composable
@Preview
@Suppress("UnusedPrivateMember", "UnusedPrivateProperty")
fun LineItemBoldValueWithLongTextPreview() {
    ComposableTheme(themeFor()) {
        // Both strings are longer than their shares, so this preview shows each text wrapping
        // inside its weighted width.
        LineItemBoldValue("Lorem ipsum dolor sit amet, consectetur adipiscing elit.", "Sed vitae imperdiet est.")
    }
}
