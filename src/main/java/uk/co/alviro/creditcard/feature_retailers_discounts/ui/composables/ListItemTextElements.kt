/*
 * Renders the retailer name, description and expiry lines of an offer row. Each of the three
 * public composables picks a text style and passes a plain string to the private ListItemText
 * helper. That helper applies the shared 4dp horizontal padding, the accessibility description and
 * the line limit. A null description becomes empty, and the expiry is wrapped in a localized
 * format only when it has a value.
 */
package uk.co.alviro.creditcard.feature_retailers_discounts.ui.composables

import typography.FaqItem

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import uk.co.alviro.creditcard.feature_retailers_discounts.RetailersDiscountsResourceIds
import uk.co.alviro.library_compose_widgets.composables.text.display.StyleableText

@Composable
fun OffersRetailer(
    modifier: Modifier = Modifier,
    text: String
) {
    // The retailer name has no maxLines argument, so it inherits the helper's default of one line.
    ListItemText(
        modifier = modifier,
        text = text,
        textStyle = FaqItem.titleStyle()
    )
}

@Composable
fun OffersDescription(
    modifier: Modifier = Modifier,
    maxLines: Int = 2,
    text: String?
) {
    // A null description becomes an empty string; the limit defaults to two lines but callers can
    // change it.
    ListItemText(
        modifier = modifier,
        text = text.orEmpty(),
        textStyle = FaqItem.descriptionStyle(),
        maxLines = maxLines
    )
}

@Composable
fun OffersExpiry(
    modifier: Modifier = Modifier,
    text: String?
) {
    // For null or empty input, the expiry yields an empty string without calling stringResource,
    // so no bare prefix is shown.
    ListItemText(
        modifier = modifier,
        text = if (text.isNullOrEmpty()) {
            ""
        } else {
            // The raw expiry text is passed as the format argument of the expires resource.
            stringResource(RetailersDiscountsResourceIds.expires, text)
        },
        textStyle = FaqItem.descriptionStyle()
    )
}

/**
 * Overflow is Visible, so text beyond maxLines is not ellipsized.
 */
@Composable
private fun ListItemText(
    modifier: Modifier = Modifier,
    text: String,
    textStyle: TextStyle = TextStyle.Default,
    maxLines: Int = 1
) {
    StyleableText(
        text = text,
        modifier = modifier
            .padding(
                start = 4.dp,
                end = 4.dp
            )
            .semantics {
                // The spoken description equals the visible text, including when it is empty.
                contentDescription = text
            },
        style = textStyle,
        maxLines = maxLines,
        overflow = TextOverflow.Visible
    )
}
