/*
 * Draws the "new offer" label as a bold 12sp pill filled with the theme's primary colour, with
 * onPrimary text. A 4dp spacer follows it. Both nodes go straight into the caller's layout, and
 * each carries a test tag built from the item's id. The id is the only field of the item this code
 * reads.
 */
package uk.co.alviro.creditcard.feature_retailers_discounts.ui.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import uk.co.alviro.creditcard.feature_retailers_discounts.RetailersDiscountsResourceIds
import uk.co.alviro.creditcard.feature_retailers_discounts.ui.model.OffersAndDiscountsItem

@Composable
fun NewOfferBadge(
    item: OffersAndDiscountsItem,
    modifier: Modifier = Modifier
) {
    // The label is a single centred line with 8dp horizontal padding inside the rounded
    // background.
    Text(
        text = stringResource(RetailersDiscountsResourceIds.newOffer),
        fontWeight = FontWeight.Bold,
        modifier = modifier
            // corner radii given in percent
            .background(MaterialTheme.colors.primary, RoundedCornerShape(16, 16, 16, 16))
            .padding(start = 8.dp, end = 8.dp)
            .testTag("OffersAndDiscountsListItem_New_Offer_Emblem_${item.id}"),
        overflow = TextOverflow.Visible,
        textAlign = TextAlign.Center,
        fontSize = 12.sp,
        maxLines = 1,
        color = MaterialTheme.colors.onPrimary
    )
    // The spacer is square, so it leaves a 4dp gap whether the parent is a Row or a Column. For
    // item id 42, the tag is OffersAndDiscountsListItem_New_Offer_Emblem_42_Spacer.
    Spacer(modifier = Modifier.size(4.dp).testTag("OffersAndDiscountsListItem_New_Offer_Emblem_${item.id}_Spacer"))
}
