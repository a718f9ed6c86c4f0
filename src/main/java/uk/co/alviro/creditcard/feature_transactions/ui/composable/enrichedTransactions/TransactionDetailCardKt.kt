/*
 * Renders a white card with rounded corners that lists up to four label and value rows for one
 * transaction: card number, reference number, post date and carbon footprint, in that order. Each
 * row appears only when its value is present and not empty, and a thin grey divider follows it.
 * All text comes from the passed model and string resources, and the card keeps no state of its
 * own. The only way out is the carbon row's icon, which calls the supplied callback when tapped.
 */
package uk.co.alviro.creditcard.feature_transactions.ui.composable.enrichedTransactions

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import theme.NDColors

import uk.co.alviro.creditcard.feature_transactions.Drawables
import uk.co.alviro.creditcard.feature_transactions.Strings
import uk.co.alviro.creditcard.feature_transactions.model.TransactionDetailsModelUI
import uk.co.alviro.library_compose_widgets.composables.other.TextThatFits

/**
 * If all four values are missing or empty, the column has no children and only the empty container
 * is emitted.
 */
@Composable
fun TransactionDetailCard(
    transactionUidModel: TransactionDetailsModelUI,
    onCarbonCalculatedDataClick: () -> Unit,
) {
    // Shared by every divider so each one stretches across the width the column is given; the
    // column itself does not force full width.
    val modifier = Modifier.fillMaxWidth()
    // The clip comes before the background so the white fill is cut to the 10dp corners; with the
    // order swapped the fill would be drawn with square corners.
    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(10.dp))
            .background(
                color = Color.White
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Both enrichedData and cardNumber may be null, and takeIf turns an empty string into
        // null, so a card number of "" skips this row and its divider.
        transactionUidModel.enrichedData?.cardNumber?.takeIf { it.isNotEmpty() }?.let {
            TextThatFits(
                label = stringResource(Strings.cardNumberLabel),
                value = it,
                labelStyle = MaterialTheme.typography.body1.copy(
                    fontWeight = FontWeight.Bold,
                ),
                valueStyle = MaterialTheme.typography.body1.copy(
                    color = NDColors.ValueText,
                ),
                containerModifier = Modifier
                    .semantics(mergeDescendants = true) {}
                    .padding(16.dp)
            )
            // Each row brings its own 0.5dp divider, including the last visible row, so the card
            // always ends with a divider line.
            Divider(
                color = NDColors.Grey300,
                modifier = modifier.height(0.5.dp)
            )
        }
        // Unlike the other rows, this one uses clearAndSetSemantics, which drops the label and
        // value text from accessibility and replaces them with one description built from the
        // reference number.
        transactionUidModel.statementTransaction.refNo?.takeIf { it.isNotEmpty() }?.let {
            val refNoDescription = stringResource(
                Strings.referenceNumberContentDescription,
                it
            )
            val refNoText = stringResource(Strings.referenceNumberLabel)
            TextThatFits(
                label = refNoText,
                value = it,
                labelStyle = MaterialTheme.typography.body1.copy(
                    fontWeight = FontWeight.Bold,
                ),
                valueStyle = MaterialTheme.typography.body1.copy(
                    color = NDColors.ValueText,
                ),
                containerModifier = Modifier
                    .clearAndSetSemantics { contentDescription = refNoDescription }
                    .padding(16.dp)
            )
            Divider(
                color = NDColors.Grey300,
                modifier = modifier.height(0.5.dp)
            )
        }
        // formattedPostDate is not nullable, so only the empty check applies: "" makes takeIf
        // return null and the row is skipped.
        transactionUidModel.formattedPostDate.takeIf { it.isNotEmpty() }?.let {
            TextThatFits(
                label = stringResource(Strings.postDateLabel),
                value = it,
                labelStyle = MaterialTheme.typography.body1.copy(
                    fontWeight = FontWeight.Bold,
                ),
                valueStyle = MaterialTheme.typography.body1.copy(
                    color = NDColors.ValueText,
                ),
                containerModifier = Modifier
                    .semantics(mergeDescendants = true) {}
                    .padding(16.dp)
            )
            Divider(
                color = NDColors.Grey300,
                modifier = modifier.height(0.5.dp)
            )
        }

        // The CO2Kg string is passed unchanged as the format argument of carbonFootprintValue, so
        // a value such as "1.2" appears inside that resource's text.
        transactionUidModel.statementTransaction.CO2Kg?.takeIf { it.isNotEmpty() }?.let { co2Kg ->
            @Suppress("UNUSED_VARIABLE") val carbonFootprintEmissionDescription =
                stringResource(Strings.carbonFootprintEmissionDescription)
            val spentItemCarbonFootprintLabel = stringResource(Strings.carbonFootprintLabel)
            val spentItemCarbonFootprintValue =
                stringResource(Strings.carbonFootprintValue, co2Kg)
            // Screen readers announce this label as the action name of the clickable icon.
            val onClickCarbonFootPrintLabel = stringResource(Strings.carbonFootprintClickLabel)
            // Only this row passes iconLabel. The clickable modifier goes on the icon alone, so
            // tapping the label or value text does not call onCarbonCalculatedDataClick.
            TextThatFits(
                label = spentItemCarbonFootprintLabel,
                value = spentItemCarbonFootprintValue,
                labelStyle = MaterialTheme.typography.body1.copy(
                    fontWeight = FontWeight.Bold,
                ),
                valueStyle = MaterialTheme.typography.body1.copy(
                    color = NDColors.ValueText,
                ),
                containerModifier = Modifier
                    .semantics(mergeDescendants = true) {}
                    .padding(16.dp),
                iconLabel = Drawables.carbonFootprintIcon,
                iconLabelModifier = Modifier.clickable(
                    onClickLabel = onClickCarbonFootPrintLabel,
                    onClick = {
                        onCarbonCalculatedDataClick()
                    }
                )
            )
            // This closing divider keeps the carbon row styled the same as the rows above it.
            Divider(
                color = NDColors.Grey300,
                modifier = modifier.height(0.5.dp)
            )
        }
    }

}
