/*
 * Renders one entry of the offers and discounts list as a white column with a divider underneath.
 * The public entry point hands the item to a private layout. That layout puts the retailer logo on
 * the left. To its right it stacks the retailer name with an optional "new" badge, then the
 * description next to a chevron, then the expiry text. The logo is loaded from the item's URL
 * through Coil, and its localized content description includes the retailer name.
 */
package uk.co.alviro.creditcard.feature_retailers_discounts.ui.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage

import uk.co.alviro.creditcard.feature_retailers_discounts.RetailersDiscountsDrawables
import uk.co.alviro.creditcard.feature_retailers_discounts.RetailersDiscountsResourceIds
import uk.co.alviro.creditcard.feature_retailers_discounts.ui.model.OffersAndDiscountsItem

/**
 * Expression-bodied entry point that always renders the single layout below, passing the item
 * through unchanged.
 */
@Composable
fun OffersAndDiscountListItem(
    item: OffersAndDiscountsItem
) = ListItemSmallestWidth(item)

@Composable
private fun ListItemSmallestWidth(
    item: OffersAndDiscountsItem
) {
    // The test tag embeds item.id, so an item with id "1" gets the tag
    // offers_and_discounts_list_item_1; two items with the same id would share a tag.
    Column(
        modifier = Modifier
            .background(
                color = Color.White,
            ).testTag("offers_and_discounts_list_item_${item.id}")
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp)
        ) {
            // This 8.dp padding adds to the row's own 8.dp, placing the logo 16.dp from the
            // leading edge.
            Box(modifier = Modifier.padding(8.dp)) {
                RetailerLogo(
                    item = item,
                    modifier = Modifier
                        .align(Alignment.CenterStart)
                )
            }
            // This column receives whatever width the logo box leaves, and every text row below is
            // laid out within it.
            Column {
                Row(
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier
                        .fillMaxWidth(fraction = 1f)
                        .padding(bottom = 8.dp)
                ) {
                    // The name is the only weighted child in this row, so it fills all space the
                    // badge does not use; the 4f value has no effect on its own. The badge is
                    // added only when isNew is true.
                    OffersRetailer(
                        modifier = Modifier.weight(4f),
                        item.retailer.name
                    )
                    if (item.isNew) {
                        NewOfferBadge(item)
                    }
                }

                Row(
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 8.dp)
                ) {
                    // Weight 1f gives the description the width left after the chevron's fixed
                    // 42.dp, so long text wraps rather than pushing the chevron out of the row.
                    OffersDescription(
                        text = item.description,
                        modifier = Modifier
                            .weight(1f)
                    )
                    // The 8.dp start padding is applied after the 42.dp size, so it sits inside
                    // that size and leaves 34.dp of width for the drawn image.
                    Chevron(
                        modifier = Modifier
                            .size(42.dp)
                            .padding(start = 8.dp)
                    )
                }
                OffersExpiry(text = item.expiryDate)
            }
        }
        // The divider sits outside the padded row, so it spans the full item width.
        Divider(modifier = Modifier.fillMaxWidth())
    }
}

@Composable
private fun RetailerLogo(
    item: OffersAndDiscountsItem,
    modifier: Modifier = Modifier
) {
    // ContentScale.Fit keeps the logo's aspect ratio inside the 52.dp square with 2.dp rounded
    // corners. The retailer name is passed as the format argument of the description string.
    AsyncImage(
        model = item.retailer.logoUrl,
        contentDescription = stringResource(
            id = RetailersDiscountsResourceIds.RETAILER_LOGO_CONTENT_DESC,
            item.retailer.name
        ),
        contentScale = ContentScale.Fit,
        modifier = modifier
            .clip(shape = RoundedCornerShape(size = 2.dp))
            .size(width = 52.dp, height = 52.dp),
    )
}

@Composable
private fun Chevron(modifier: Modifier = Modifier) {
    // Draws the chevron from a drawable resource, with its own localized content description.
    Image(
        painter = painterResource(id = RetailersDiscountsDrawables.CHEVRON_CLOCKWISE_2),
        contentDescription = stringResource(id = RetailersDiscountsResourceIds.CHEVRON_CONTENT_DESC),
        modifier = modifier,
    )
}

@Preview(
    name = "Offers & Discount List Item",
    showBackground = true,
    backgroundColor = 0xFFFFFF
)
@Composable
private fun PreviewOffersAndDiscountsListItem() {
    // The sample item sets isNew to true so the preview includes the badge branch.
    OffersAndDiscountListItem(
        item = OffersAndDiscountsItem(
            id = "1",
            expiryDate = "30/04/2024",
            description = "Save £5 on flight tickets up to £100, and save £10 on flight tickets over £100 when you book on Trip.com app",
            retailer = OffersAndDiscountsItem.Retailer(
                name = "Trip.com",
                logoUrl = "https://ak-d.tripcdn.com/images/05E1112000cx47zr7DBBA.png",
                size = OffersAndDiscountsItem.Retailer.RetailerSize.HIGH,
                avgTransactionVolume = OffersAndDiscountsItem.Retailer.AvgTransactionVolume.HIGH
            ),
            isNew = true,
        )
    )
}
