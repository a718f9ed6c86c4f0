/*
 * Shows one payment card as a centred column: a title saying whether the card is primary or
 * secondary, then the card image with its expiry date. The image's accessibility description is
 * chosen from two formatted strings, both built from the card number's last four characters. The
 * two previews render one card of each kind, with the card-details flag set differently.
 */
package uk.co.alviro.creditcard.mycard.composables

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import resources.R
import uk.co.alviro.library_compose_widgets.composables.other.CreditCardImage
import uk.co.alviro.library_compose_widgets.theme.ComposableTheme
import uk.co.alviro.library_compose_widgets.theme.themeFor

@Composable
internal fun MyCardCardView(cardItem: CardItem) {
    val cardData = cardItem
    Column(
        Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // takeLast keeps the final four characters as they stand, so "1274 4958 0474 5968" gives
        // "5968". A number shorter than four characters is used whole.
        val lastFour = cardData.cardNumber.takeLast(4)
        val cardAccessibility =
            stringResource(R.string.card_number_accessibility, lastFour)
        // Both descriptions are built on every recomposition, even though only one is passed on
        // below; this one also takes the card's text.
        val accountNameAccessibility =
            stringResource(R.string.account_name_accessibility, cardData.cardText, lastFour)
        // Only isPrimary decides the title; isActive and isFrozen have no effect on it.
        val titleText = if (cardData.isPrimary) {
            stringResource(R.string.primary_card_title)
        } else {
            stringResource(R.string.secondary_card_title)
        }
        Text(
            text = titleText,
            modifier = Modifier
                .padding(top = 0.dp,
                    bottom = 16.dp
                ),
            style = MaterialTheme.typography.subtitle2.copy(
                color = Color.Black,
                fontSize = 13.sp,
                fontWeight = FontWeight.SemiBold
            ),
        )
        // The card number label is only provided when the card data allows it
        CreditCardImage(
            imageId = cardData.backgroundColor,
            textColor = cardData.textColor,
            text = cardData.expiryDate,
            isFrozen = cardData.isFrozen,
            contentDescription = if (cardData.canShowCardDetails) cardAccessibility else accountNameAccessibility)
    }
}

/**
 * canShowCardDetails is false here, so the image's content description is the account-name string,
 * with "5968" as the last four.
 */
@Preview(showSystemUi = false, showBackground = true)
@Composable
fun MyCardCardViewPrimaryCardPreview() {
    ComposableTheme(themeFor()) {
        MyCardCardView(
            CardItem(
                "1274 4958 0474 5968",
                isPrimary = true,
                isActive = true,
                isFrozen = false,
                canShowCardDetails = false,
                "12/24",
                "Harry"
            ),
        )
    }
}

/**
 * canShowCardDetails is true here, so the image's content description is the card-number string,
 * with "6189" as the last four.
 */
@Preview(showSystemUi = false, showBackground = true)
@Composable
fun MyCardCardViewSecondaryCardPreview() {
    ComposableTheme(themeFor()) {
        MyCardCardView(CardItem
            (
            "1274 4958 0474 6189",
            isPrimary = false,
            isActive = true,
            isFrozen = false,
            canShowCardDetails = true,
            "02/27",
            "Harriet")
        )
    }
}
