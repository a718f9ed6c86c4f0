/*
 * Shows one rounded card row for a card's CVV that changes across three states, decided only by
 * whether `cvv` is empty and whether `detailsCopied` is set. An empty `cvv` shows a hidden
 * placeholder, and tapping it calls `revealCVVAction`. A non-empty `cvv` shows the digits with a
 * copy icon, and tapping it calls `copyCVVAction`. Once `detailsCopied` is true, a copied label
 * replaces the icon and taps are disabled, so the caller owns both flags and must recompose with
 * new values after each action.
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
import androidx.compose.material.Surface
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

@Composable
fun CardDetailsCVV(
    cvv: String,
    detailsCopied: Boolean,
    revealCVVAction: () -> Unit,
    copyCVVAction: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Gives the whole card one accessibility label matching the visible state, checked in the same
    // order as the click logic: empty first, then not yet copied. For example, `cvv = "123"` with
    // `detailsCopied = true` falls to the copied description.
    val cardContentDescription = when {
        cvv.isEmpty() -> stringResource(AppResources.Strings.hiddenCvvDescription)
        !detailsCopied -> stringResource(AppResources.Strings.copyCvvDescription)
        else -> stringResource(AppResources.Strings.copiedCvvDescription)
    }

    // The semantics description and the clickable sit on the surface so screen readers announce
    // and activate the card as a single target, not its inner texts.
    Surface(
        modifier = modifier
            .fillMaxWidth()
            .semantics { contentDescription = cardContentDescription }
            // Tapping reveals a hidden CVV, or copies a shown one that isn't copied yet
            .clickable(
                enabled = cvv.isEmpty() || !detailsCopied,
                onClick = {
                    if (cvv.isEmpty()) revealCVVAction() else {
                        // Repeats the `enabled` rule inside the handler, so a copied CVV never
                        // triggers another copy even if the click still fires.
                        if (!detailsCopied) copyCVVAction()
                    }
                }
            ),
        shape = RoundedCornerShape(16.dp),
    ) {
        Column(
            modifier = Modifier
                .padding(16.dp)
                .background(Color.Unspecified)
        ) {
            Text(
                stringResource(AppResources.Strings.cvvLabel),
                color = Color.Black,
                fontSize = 16.sp,
                fontWeight = FontWeight.Thin,
                textAlign = TextAlign.Start
            )

            // An empty string stands for a hidden CVV here, so an unrevealed value must be passed
            // as "" rather than as a mask.
            when {
                cvv.isEmpty() -> {
                    Text(
                        modifier = Modifier.padding(top = 8.dp),
                        text = stringResource(AppResources.Strings.hiddenCvvText),
                        color = Color.Black,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.SemiBold,
                        textAlign = TextAlign.Start
                    )
                }

                else -> {
                    // The CVV text takes weight 1f and fills the spare width, which pushes the
                    // copied label or the copy icon to the right edge.
                    Row(
                        modifier = Modifier
                            .padding(top = 8.dp)
                            .fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.End,
                    ) {
                        Text(
                            modifier = Modifier
                                .weight(1f),
                            text = cvv,
                            color = Color.Black,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.SemiBold,
                            textAlign = TextAlign.Start
                        )

                        // The copied label and the icon are mutually exclusive, so the row always
                        // shows exactly one trailing item.
                        if (detailsCopied) {
                            Text(
                                modifier = Modifier.padding(bottom = 2.dp),
                                text = stringResource(AppResources.Strings.copiedText),
                                color = Color.Black,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.SemiBold,
                                textAlign = TextAlign.Start,
                            )
                        } else {
                            Image(
                                modifier = Modifier
                                    .padding(end = 8.dp)
                                    .align(alignment = Alignment.CenterVertically),
                                painter = painterResource(AppResources.DefaultColors.copyIcon),
                                contentDescription = stringResource(AppResources.Strings.copyCvvDescription)
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Each preview pins one of the three states: hidden (empty, not copied), showing (digits, not
 * copied) and copied (digits, copied), with no-op actions.
 */
@Composable
@Preview
fun CardDetailsCVVHiddenPreview() {
    CardDetailsCVV("", false, {}, {})
}

@Composable
@Preview
fun CardDetailsCVVShowingPreview() {
    CardDetailsCVV("123", false, {}, {})
}

@Composable
@Preview
fun CardDetailsCVVCopiedPreview() {
    CardDetailsCVV("123", true, {}, {})
}
