/*
 * Draws the rows of a statement detail list: a thin full-width divider line, and a full-width
 * padded box that passes a label and its value together to TextThatFits, merged into one
 * accessibility node, plus an IDE preview of one row.
 */
package uk.co.alviro.creditcard.feature_statements.ui.composables

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import uk.co.alviro.creditcard.feature_statements.StatementsDimenIds
import uk.co.alviro.creditcard.feature_statements.StatementsResourceIds
import uk.co.alviro.library_compose_widgets.composables.other.TextThatFits

@Composable
fun ColumnDivider() {
    val color = colorResource(StatementsResourceIds.dividerColor)
    // The divider is always half a dp high and spans the full width, with its colour read from a
    // resource id.
    Divider(
        Modifier
            .fillMaxWidth()
            .height(0.5.dp),
        color
    )
}

@Composable
fun StatementDetailItem(
    label: String,
    value: String,
) {
    // The padding comes from a dimension resource and is applied inside the full-width box.
    Box(
        Modifier
            .fillMaxWidth()
            .padding(dimensionResource(StatementsDimenIds.itemPadding))
            // Label and value are read out as a single element
            .semantics(mergeDescendants = true) {}
    ) {
        TextThatFits(label, value)
    }
}

/**
 * Renders one row with sample strings in the IDE preview.
 */
@Preview
@Composable
fun previewStatementDetailItem() {
    StatementDetailItem("label", "value")
}
