/*
 * Draws a bordered card that shows whether the credit card is in the Google Pay wallet, based only
 * on the flags passed in. isCardInWallet chooses the image and the description, and it decides
 * whether the add button is drawn. isAddingToWallet reaches only that button, and a tap on the
 * button calls onAddToGPayAction. Nothing here holds state, so the caller must change both flags
 * and recompose after adding. The three wrapper composables below each fix the flags to one state
 * and pass an action that does nothing.
 */
package uk.co.alviro.creditcard.feature_welcome_portal.ui.composables

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import colors.cardBorderColor
import uk.co.alviro.creditcard.feature_welcome_portal.AppColors
import uk.co.alviro.creditcard.feature_welcome_portal.DrawableIds
import uk.co.alviro.creditcard.feature_welcome_portal.StringIds
import uk.co.alviro.creditcard.gpay.composables.AddToGPayButton

/**
 * Puts the image on the left and the text column on the right. When isCardInWallet is true the
 * button is not drawn, so isAddingToWallet then has no visible effect.
 */
@Composable
fun SetUpWalletLoadCard(
    isCardInWallet: Boolean,
    onAddToGPayAction: () -> Unit,
    isAddingToWallet: Boolean
) {
    // The outer padding spaces stacked cards 16 dp from the sides and 8 dp apart vertically,
    // giving 16 dp between two neighbouring cards.
    Card(
        shape = RoundedCornerShape(10.dp),
        border = BorderStroke(width = 1.dp, color = cardBorderColor),
        modifier = Modifier.padding(
            start = 16.dp,
            end = 16.dp,
            top = 8.dp,
            bottom = 8.dp,
        ),
    ) {
        Row {
            // The image and its description string change with the flag, but the content
            // description stays the same in both states.
            Image(
                painter = painterResource(
                    id = if (isCardInWallet) {
                        DrawableIds.cardInWallet
                    } else {
                        DrawableIds.cardNotInWallet
                    }
                ),
                contentDescription = stringResource(
                    id = StringIds.walletCardImageDescription
                ),
                modifier = Modifier
                    .padding(
                        16.dp
                    )
                    .align(alignment = Alignment.CenterVertically)
            )
            // weight(1F) gives the column all the width the image leaves, so long text wraps
            // inside the card instead of pushing out of it.
            Column(
                modifier = Modifier
                    .weight(1F)
                    .padding(
                        16.dp
                    )
                    .align(alignment = Alignment.CenterVertically)
            ) {
                Text(
                    text = stringResource(
                        id = StringIds.walletCardTitle
                    ),
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Bold,
                    color = colorResource(id = AppColors.walletCardTitle)
                )
                // Only this text changes with the flag. The bold title above it is the same in
                // both states.
                Text(
                    text = stringResource(
                        id = if (isCardInWallet) {
                            StringIds.walletCardAdded
                        } else {
                            StringIds.walletCardNotAdded
                        }
                    ),
                    fontSize = 14.sp,
                    color = colorResource(id = AppColors.walletCardDescription)
                )
                // The button exists only while the card is not in the wallet. It is left out of
                // the layout, not disabled.
                if (!isCardInWallet) {
                    // The button has a fixed size of 240 by 64 dp. isAdding passes
                    // isAddingToWallet through unchanged.
                    AddToGPayButton(
                        modifier =
                            Modifier.padding(top = 4.dp, start = 0.dp, end = 0.dp, bottom = 0.dp)
                                .size(240.dp, 64.dp),
                        onTapAction = { onAddToGPayAction() },
                        isAdding = isAddingToWallet
                    )
                }
            }
        }
    }
}

/**
 * Not-added state: the "not in wallet" image and text, with the button drawn.
 */
@Composable
fun SetupWalletLoadCardNotDone() {
    SetUpWalletLoadCard(
        isCardInWallet = false,
        onAddToGPayAction = {},
        isAddingToWallet = false
    )
}

/**
 * Added state: the "in wallet" image and text, with no button.
 */
@Composable
fun SetupWalletLoadCardDone() {
    SetUpWalletLoadCard(
        isCardInWallet = true,
        onAddToGPayAction = {},
        isAddingToWallet = false
    )
}

/**
 * Adding state: the same as the not-added state, but the button's isAdding is true.
 */
@Composable
fun SetupWalletLoadCardAdding() {
    SetUpWalletLoadCard(
        isCardInWallet = false,
        onAddToGPayAction = {},
        isAddingToWallet = true
    )
}
