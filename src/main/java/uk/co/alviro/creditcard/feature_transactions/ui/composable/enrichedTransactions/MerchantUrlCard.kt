/*
 * Shows a merchant URL and a title in a white card with rounded corners, and passes the URL to the
 * caller's callback when the card is tapped.
 */
package uk.co.alviro.creditcard.feature_transactions.ui.composable.enrichedTransactions

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import uk.co.alviro.creditcard.feature_transactions.R
import uk.co.alviro.library_compose_widgets.composables.other.TextThatFits

@Composable
@Preview
fun previewMerchantUrlCard() {
    // The preview uses sample values and an empty callback, so tapping it in the preview does
    // nothing.
    MerchantUrlCard(cardTitle = "View Offer", onClick = {}, url = "https://www.apple.com")
}

@Composable
fun MerchantUrlCard(cardTitle: String, onClick: (String) -> Unit, url: String) {

    // Modifier order matters: clip comes before background so the white fill takes the rounded
    // shape, and clickable comes before padding so the padded area also responds to taps.
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(10.dp))
            .background(Color.White)
            .clickable(onClickLabel = stringResource(R.string.merchant_url_card_click_label)) { onClick(url) }
            .padding(16.dp)
            .testTag("merchant url")
    ) {
        // TextThatFits takes positional arguments, so keep url, cardTitle and the two body1 styles
        // (which differ only in colour) in this order.
        TextThatFits(
            url,
            cardTitle,
            MaterialTheme.typography.body1.copy(color = colorResource(R.color.merchant_url_card_primary)),
            MaterialTheme.typography.body1.copy(color = colorResource(R.color.merchant_url_card_secondary))
        )
    }
}
