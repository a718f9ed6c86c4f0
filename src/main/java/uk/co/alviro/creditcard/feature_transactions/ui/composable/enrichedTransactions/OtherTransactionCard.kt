/*
 * Renders a tappable white card with rounded corners that shows a title, an optional offer badge
 * before it and a trailing chevron. The caller supplies the click handler and the label that
 * accessibility services announce for the click action. The preview function renders the card with
 * the badge turned on.
 */
package uk.co.alviro.creditcard.feature_transactions.ui.composable.enrichedTransactions

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import uk.co.alviro.creditcard.feature_transactions.Colors
import uk.co.alviro.creditcard.feature_transactions.Drawables
import uk.co.alviro.creditcard.feature_transactions.Strings

@Composable
fun OtherTransactionCard(
    showOffer: Boolean = false,
    cardTitle: String,
    onClick: () -> Unit,
    clickVoiceOverString: String = "",
) {
    // Clip comes before background so the white fill follows the 10dp corners. Clickable comes
    // before padding, so the whole card, padding included, responds to taps and the ripple stays
    // inside the rounded shape.
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(10.dp))
            .background(color = Color.White)
            .clickable(onClickLabel = clickVoiceOverString, onClick = { onClick() })
            .padding(16.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The badge column is only composed when showOffer is true. Otherwise the title starts
            // at the row's start edge.
            if (showOffer) {
                Column(modifier = Modifier
                    .padding(start = 0.dp, end = 10.dp)
                    .align(Alignment.CenterVertically)) {
                    // This box has no explicit size, so it wraps the text and its 10dp and 4dp
                    // padding. Clipping before the green background gives the badge 8dp rounded
                    // corners.
                    Box(
                        modifier = Modifier
                            .clip(RoundedCornerShape(8.dp))
                            .background(
                                colorResource(Colors.KellyGreen),
                            )
                    )
                    {
                        Text(
                            stringResource(Strings.OFFER),
                            color = Color.Black,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.SemiBold,
                            lineHeight = 12.sp,
                            modifier = Modifier
                                .padding(start = 10.dp, end = 10.dp, top = 4.dp, bottom = 4.dp)
                        )

                    }
                }
            }

            // weight(1f) gives the title all the width left after the badge and chevron are
            // measured, which pins the chevron to the end edge. A long title wraps inside that
            // space instead of pushing the chevron out.
            Text(
                cardTitle,
                color = Color.Black,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                lineHeight = 20.sp,
                modifier = Modifier
                    .weight(1f)
                    .padding(end = 4.dp)
                    .align(Alignment.CenterVertically)
            )
            // The tint recolours the drawable black so it matches the title text, whatever colours
            // the resource holds.
            Image(
                painter = painterResource(Drawables.ic_chevron),
                contentDescription = null,

                modifier = Modifier
                    // decorative icon, hidden from accessibility services
                    .clearAndSetSemantics {}
                    .align(Alignment.CenterVertically),
                colorFilter = ColorFilter.tint(Color.Black)
            )

        }
    }
}

@Composable
@Preview(showBackground = true)
fun previewOtherTransactionCard() {
    // The lambda is passed by position after two named arguments that sit in their declared slots,
    // so it lands in the third parameter, onClick.
    OtherTransactionCard(
        showOffer = true,
        cardTitle = "View Offer",
        {},
    )
}
