/*
 * Shows one featured offer as a fixed-size, clickable card. The card has a cropped image across
 * the top, then the retailer name with an optional new-offer badge, then the description and
 * expiry text when they are present. Tapping the card passes the whole item back through
 * onOfferSelect, so the caller decides what selection does. Three private previews draw the same
 * item in light and night modes, changing only the new flag and the expiry text.
 */
package uk.co.alviro.creditcard.feature_retailers_discounts.ui.composables

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage

import uk.co.alviro.creditcard.feature_retailers_discounts.R
import uk.co.alviro.creditcard.feature_retailers_discounts.ui.model.OffersAndDiscountsItem

/**
 * The opt-in is required because the onClick overload of the Material Card is marked with
 * ExperimentalMaterialApi.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun FeaturedOffersAndDiscountsListItem(
    item: OffersAndDiscountsItem,
    onOfferSelect: (OffersAndDiscountsItem) -> Unit = {},
) {
    // The card is square at 252 dp. The image takes 132 dp, leaving 120 dp below it. After the 16
    // dp top padding, 104 dp remain for the name row, the description and the expiry.
    Card(
        onClick = { onOfferSelect(item) },
        shape = RoundedCornerShape(8.dp),
        elevation = 4.dp,
        modifier = Modifier
            .width(252.dp)
            .height(252.dp)
    ) {
        Column {
            // The content description is formatted with the retailer name, so screen readers say
            // which retailer the image belongs to. Crop fills the full width and the 132 dp height
            // by cutting off overflowing edges. The white background shows through until the image
            // has loaded, and behind any transparent areas.
            AsyncImage(
                model = item.imageUrl,
                contentDescription = stringResource(
                    R.string.offer_retailer_image_content_description,
                    item.retailer.name
                ),
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(132.dp)
                    .background(Color.White)
            )
            Column(
                modifier = Modifier
                    .padding(top = 16.dp, start = 8.dp, end = 8.dp)
            ) {
                // Centring the row vertically keeps the badge aligned with the name when the two
                // have different heights.
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 8.dp)
                ) {
                    // weight(1f) gives the name all the width the badge does not use, which keeps
                    // the badge at the row's end. When isNew is false, the name fills the whole
                    // row.
                    OffersRetailer(
                        text = item.retailer.name,
                        modifier = Modifier.weight(1f)
                    )
                    if (item.isNew) {
                        NewOfferBadge(item)
                    }
                }
                // The expiry date is only shown together with a description.
                item.description?.let {
                    // The bottom padding separates the description from the expiry line beneath
                    // it.
                    OffersDescription(
                        modifier = Modifier.padding(bottom = 8.dp),
                        text = it
                    )
                    // The check is only for null. An empty string still reaches OffersExpiry.
                    item.expiryDate?.let { expiryDate ->
                        OffersExpiry(
                            text = expiryDate
                        )
                    }
                }
            }
        }
    }
}

/**
 * The two stacked annotations render every preview twice: once on a light background and once in
 * night mode on a dark background.
 */
@Preview(
    name = "NewListItemPreview",
    showBackground = true,
    backgroundColor = 0xFFFFFFFF,
    showSystemUi = true,
    locale = "en-GB",
)
@Preview(
    name = "NewListItemPreview",
    showBackground = true,
    backgroundColor = 0xFF404040,
    showSystemUi = true,
    locale = "en-GB",
    uiMode = Configuration.UI_MODE_NIGHT_YES
)
@Composable
private fun PreviewFeaturedOffersAndDiscountsListItem() {
    // This is the baseline case. isNew is false, so there is no badge, and both the description
    // and the expiry are set, so every text section is drawn.
    FeaturedOffersAndDiscountsListItem(
        OffersAndDiscountsItem(
            id = "1",
            retailer = OffersAndDiscountsItem.Retailer(
                name = "Trip.com",
                logoUrl = dummyImageUrl1,
                size = OffersAndDiscountsItem.Retailer.RetailerSize.HIGH,
                avgTransactionVolume = OffersAndDiscountsItem.Retailer.AvgTransactionVolume.HIGH,
            ),
            imageUrl = dummyImageUrl1,
            isNew = false,
            isFeatured = true,
            description = dummyDescription1,
            expiryDate = dummyExpiryDate1,
        )
    )
}

@Preview(
    name = "NewListItemPreview",
    showBackground = true,
    backgroundColor = 0xFFFFFFFF,
    showSystemUi = true,
    locale = "en-GB",
)
@Preview(
    name = "NewListItemPreview",
    showBackground = true,
    backgroundColor = 0xFF404040,
    showSystemUi = true,
    locale = "en-GB",
    uiMode = Configuration.UI_MODE_NIGHT_YES
)
@Composable
private fun PreviewFeaturedOffersAndDiscountsNewListItem() {
    // This is the same item as the baseline with isNew set to true, so NewOfferBadge appears and
    // the retailer name shrinks to the width that remains.
    FeaturedOffersAndDiscountsListItem(
        OffersAndDiscountsItem(
            id = "1",
            retailer = OffersAndDiscountsItem.Retailer(
                name = "Trip.com",
                logoUrl = dummyImageUrl1,
                size = OffersAndDiscountsItem.Retailer.RetailerSize.HIGH,
                avgTransactionVolume = OffersAndDiscountsItem.Retailer.AvgTransactionVolume.HIGH,
            ),
            imageUrl = dummyImageUrl1,
            isNew = true,
            isFeatured = true,
            description = dummyDescription1,
            expiryDate = dummyExpiryDate1,
        )
    )
}

@Preview(
    name = "NewListItemPreview",
    showBackground = true,
    backgroundColor = 0xFFFFFFFF,
    showSystemUi = true,
    locale = "en-GB",
)
@Preview(
    name = "NewListItemPreview",
    showBackground = true,
    backgroundColor = 0xFF404040,
    showSystemUi = true,
    locale = "en-GB",
    uiMode = Configuration.UI_MODE_NIGHT_YES
)
@Composable
private fun PreviewListItemNoExpiryDate() {
    // The empty expiryDate is non-null, so the nested let still calls OffersExpiry with empty
    // text. Only a null value removes the expiry line.
    FeaturedOffersAndDiscountsListItem(
        OffersAndDiscountsItem(
            id = "1",
            retailer = OffersAndDiscountsItem.Retailer(
                name = "Trip.com",
                logoUrl = dummyImageUrl1,
                size = OffersAndDiscountsItem.Retailer.RetailerSize.HIGH,
                avgTransactionVolume = OffersAndDiscountsItem.Retailer.AvgTransactionVolume.HIGH,
            ),
            imageUrl = dummyImageUrl1,
            isNew = false,
            isFeatured = true,
            description = dummyDescription1,
            expiryDate = "",
        )
    )
}

/**
 * All three previews share these values for the expiry text, the description and both image URLs.
 */
private const val dummyExpiryDate1 = "30/04/2024"
private const val dummyDescription1 =
    "Save \u00a35 on flight tickets up to \u00a3100, and save \u00a310 on flight tickets over \u00a3100 when you book on Trip.com app"
private const val dummyImageUrl1 = "https://ak-d.tripcdn.com/images/05E1112000cx47zr7DBBA.png"
