/*
 * Renders a payment card's number and expiry in one of three states chosen by two flags from the
 * caller: number hidden, number visible with a copy icon, and number visible with a copied label.
 * The composable keeps no state of its own. A tap only calls revealCardNumberAction or copyAction,
 * and the display changes only when the caller passes new isHidden or detailsCopied values and the
 * card recomposes. The three previews at the end show each state with fixed sample data.
 */
package uk.co.alviro.creditcard.mycard.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import uk.co.alviro.creditcard.core.utils.formatCardNumber
import uk.co.alviro.creditcard.mycard.R
import uk.co.alviro.library_compose_widgets.theme.ComposableTheme
import uk.co.alviro.library_compose_widgets.theme.themeFor

@Composable
fun CardDetailsCard(
    cardNumber: String,
    expiry: String,
    isHidden: Boolean,
    revealCardNumberAction: () -> Unit,
    detailsCopied: Boolean,
    modifier: Modifier = Modifier,
    copyAction: () -> Unit,
) {
    // The accessibility label depends only on detailsCopied, not on isHidden, so a hidden card
    // with detailsCopied false gets the same text as a visible card that has not been copied.
    val cardContentDescription = if (detailsCopied) {
        stringResource(R.string.card_details_copied_description)
    } else {
        stringResource(R.string.card_details_copy_action)
    }

    val cardShape = RoundedCornerShape(16.dp)
    Card(
        modifier = modifier
            .fillMaxWidth()
            .semantics {
                // Set on the whole clickable Card, so this label describes the card as the target
                // of a tap.
                contentDescription = cardContentDescription
            }
            // A hidden number is revealed on tap; a visible one is copied until it has been copied.
            .clickable(
                enabled = !detailsCopied || isHidden,
                onClick = {
                    when {
                        // The branches are checked in this order so a hidden card always reveals,
                        // even when detailsCopied is true. With isHidden false and detailsCopied
                        // true, the card is disabled, and if a click still arrived neither branch
                        // would match and nothing would run.
                        isHidden -> revealCardNumberAction()
                        !detailsCopied -> copyAction()
                    }
                }
            ),
        shape = cardShape,
    ) {
        // Padding comes before background in the chain, so the white fill covers only the area
        // inside the 16dp inset, and the padding ring shows the Card's own surface.
        Column(
            modifier = Modifier
                .padding(16.dp)
                .background(Color.White)
        ) {
            Text(
                text = stringResource(R.string.card_details_card_title),
                color = Color.Black,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Start,
            )

            // While hidden, a placeholder string replaces the whole number row, so
            // formatCardNumber is not called and no copy icon is drawn.
            if (isHidden) {
                Text(
                    modifier = Modifier.padding(top = 8.dp),
                    text = stringResource(R.string.card_details_card_hidden),
                    color = Color.Black,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Start,
                )
            } else {
                Row(
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // weight(1f) gives the number all the width the trailing icon or label leaves
                    // free, which keeps that trailing item against the right edge.
                    Text(
                        text = cardNumber.formatCardNumber(),
                        modifier = Modifier.weight(1f),
                        color = Color.Black,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.Start,
                    )

                    // After copying, a text label takes the icon's place, and the card stays
                    // unclickable unless the caller hides the number again.
                    if (detailsCopied) {
                        Text(
                            modifier = Modifier.padding(bottom = 2.dp),
                            text = stringResource(R.string.card_details_copied),
                            color = Color.Black,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Normal,
                            textAlign = TextAlign.Start,
                        )
                    } else {
                        // The icon has no click handler of its own, so taps on it reach the
                        // enclosing Card's clickable.
                        Image(
                            modifier = Modifier
                                .padding(end = 8.dp)
                                .align(Alignment.CenterVertically),
                            painter = painterResource(R.drawable.baseline_content_copy_24),
                            contentDescription = stringResource(R.string.card_details_copy_action),
                        )
                    }
                }
            }

            Text(
                modifier = Modifier.padding(top = 8.dp),
                text = stringResource(R.string.card_details_expiry),
                color = Color.Black,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Start,
            )

            // The expiry string is shown exactly as passed, with none of the formatting applied to
            // the number.
            Text(
                modifier = Modifier.padding(top = 8.dp),
                text = expiry,
                color = Color.Black,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Start,
            )
        }
    }
}

/**
 * Hidden state: the sample number is passed but never drawn, because isHidden is true.
 */
@Preview
@Composable
fun CardDetailsCardHiddenPreview() {
    ComposableTheme(themeFor()) {
        CardDetailsCard(
            cardNumber = "1234567890123456",
            expiry = "05/25",
            isHidden = true,
            detailsCopied = false,
            revealCardNumberAction = { },
            copyAction = { },
        )
    }
}

/**
 * Visible and not yet copied: shows the formatted sample number with the copy icon, and a tap
 * would call copyAction.
 */
@Preview
@Composable
fun CardDetailsCardPreview() {
    ComposableTheme(themeFor()) {
        CardDetailsCard(
            cardNumber = "1234567890123456",
            expiry = "05/25",
            isHidden = false,
            detailsCopied = false,
            revealCardNumberAction = { },
            copyAction = { },
        )
    }
}

/**
 * Copied state: the copied label replaces the icon, and the card's click is disabled because both
 * flags make enabled false.
 */
@Preview
@Composable
fun CardDetailsCardCopiedPreview() {
    ComposableTheme(themeFor()) {
        CardDetailsCard(
            cardNumber = "1234567890123456",
            expiry = "05/25",
            isHidden = false,
            detailsCopied = true,
            revealCardNumberAction = { },
            copyAction = { },
        )
    }
}
